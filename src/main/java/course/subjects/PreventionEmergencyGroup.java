/*
 * Defines a group with 21 primary codes and no track or bus codes of its own. Every type therefore
 * yields the primary codes joined only with the inherited empty arrays.
 */
package course.subjects;

import cz.calbetix.autotest.model.test.ZPZ_Test.Type;

public final class PreventionEmergencyGroup extends BaseSubjectGroup {
    private final String[] primaryCodes;

    @Override
    public String[] primaryCodes() {
        return this.primaryCodes;
    }

    public PreventionEmergencyGroup(Type type) {
        super("Prevence a řešení mimořádných událostí", type);
        this.primaryCodes = new String[]{"08110139", "08110132", "08110135", "08110143", "08110051", "08110265", "09010029", "08110278", "08110141", "08110263", "08110060", "08110048", "08110140", "08110142", "08110155", "08110156", "08110063", "08110279", "08110154", "09010028", "08110136"};
    }
}
