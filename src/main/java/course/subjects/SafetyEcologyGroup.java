/*
 * Defines a group with 27 primary, 2 track and 6 bus codes, overriding both extra lists so that
 * every type draws on this class's own arrays.
 */
package course.subjects;

import cz.calbetix.autotest.model.test.ZPZ_Test.Type;

public final class SafetyEcologyGroup extends BaseSubjectGroup {
    private final String[] primaryCodes;
    private final String[] trackCodes2;
    private final String[] busCodes4;

    @Override
    public String[] primaryCodes() {
        return this.primaryCodes;
    }

    @Override
    public String[] trackCodes() {
        // Returns trackCodes2 in place of the empty base default, so TRACK adds 2 codes to the 27
        // primary ones, 29 inputs in all.
        return this.trackCodes2;
    }

    @Override
    public String[] busCodes() {
        return this.busCodes4;
    }

    public SafetyEcologyGroup(Type type) {
        super("Bezpečnost provozu a ekologický provoz vozidla", type);
        // Worked example: BOTH first hands concatAll the 27 primary and 2 track codes, then that
        // result and the 6 bus codes, 35 inputs in all. BUS uses 33.
        this.primaryCodes = new String[]{"08110267", "08110030", "08110033", "08110100", "08110102", "08110260", "08110037", "08110119", "08110027", "08110101", "08110032", "08110041", "08110259", "08110017", "08110257", "08110099", "08110011", "08110261", "08110116", "08110028", "08110106", "08110036", "08110118", "08110016", "08110105", "08110103", "09010020"};
        this.trackCodes2 = new String[]{"08110256", "08110258"};
        this.busCodes4 = new String[]{"08120011", "08110254", "08110253", "08120012", "08110252", "08110273"};
    }
}
