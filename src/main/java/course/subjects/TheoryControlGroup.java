/*
 * Defines a group with 25 primary and 5 bus codes, while trackCodes keeps the empty default. TRACK
 * therefore draws on 25 codes and BUS and BOTH on 30. BOTH passes an empty track array between the
 * primary and bus codes.
 */
package course.subjects;

import cz.calbetix.autotest.model.test.ZPZ_Test.Type;

public final class TheoryControlGroup extends BaseSubjectGroup {
    private final String[] primaryCodes;
    private final String[] busCodes2;

    @Override
    public String[] primaryCodes() {
        return this.primaryCodes;
    }

    @Override
    public String[] busCodes() {
        return this.busCodes2;
    }

    public TheoryControlGroup(Type type) {
        super("Teorie pokročilého racionálního řízení a ZBJ", type);
        this.primaryCodes = new String[]{"08120003", "08100035", "08110229", "08100027", "08110220", "08100037", "08110231", "08110232", "08100029", "08110226", "08110225", "08100024", "08120007", "08100039", "08100036", "08110110", "08120008", "08110228", "08110230", "08100028", "08100025", "08100026", "08100033", "08110123", "10040035"};
        // Read through the busCodes override instead of the base field.
        this.busCodes2 = new String[]{"08100042", "08110122", "08120013", "08100040", "09010022"};
    }
}
