/*
 * Defines a group whose 20 primary codes are its only codes. It overrides neither trackCodes nor
 * busCodes, so TRACK, BUS and BOTH all join the primary codes with empty arrays only.
 */
package course.subjects;

import cz.calbetix.autotest.model.test.ZPZ_Test.Type;

public final class EconomyMarketGroup extends BaseSubjectGroup {
    private final String[] primaryCodes;

    @Override
    public String[] primaryCodes() {
        return this.primaryCodes;
    }

    public EconomyMarketGroup(Type type) {
        super("Hospodářské prostředí a organizace dopravního trhu", type);
        this.primaryCodes = new String[]{"09010025", "09010024", "10060070", "11020034", "08110112", "08110088", "10060069", "08110083", "08110094", "10060076", "10060077", "08110091", "08110087", "10060072", "10060073", "08110096", "10060074", "08110084", "08110095", "10060075"};
    }
}
