/*
 * Defines a group with 11 primary, 12 track and 9 bus codes, overriding both extra lists so that
 * every type draws on this class's own arrays.
 */
package course.subjects;

import cz.calbetix.autotest.model.test.ZPZ_Test.Type;

public final class ServicesLogisticsGroup extends BaseSubjectGroup {
    private final String[] primaryCodes;
    private final String[] trackCodes3;
    private final String[] busCodes5;

    @Override
    public String[] primaryCodes() {
        return this.primaryCodes;
    }

    @Override
    public String[] trackCodes() {
        // Replaces the empty base default, so TRACK no longer passes the primary codes on their
        // own.
        return this.trackCodes3;
    }

    @Override
    public String[] busCodes() {
        return this.busCodes5;
    }

    /**
     * For BOTH the inputs total 11 + 12 + 9 = 32 codes. TRACK uses 23 and BUS uses 20.
     */
    public ServicesLogisticsGroup(Type type) {
        super("Poskytování služeb a logistiky", type);
        this.primaryCodes = new String[]{"08110244", "08110249", "08110248", "08110247", "08110246", "09010023", "08120005", "08120020", "08110098", "08110272", "09010009"};
        this.trackCodes3 = new String[]{"09010014", "09010013", "09010016", "09010015", "09010010", "09010012", "09010011", "08110222", "08120019", "09010018", "09010017", "08110097"};
        this.busCodes5 = new String[]{"08110221", "08110241", "08110240", "08110239", "08110234", "08110236", "08110235", "08110270", "08110271"};
    }
}
