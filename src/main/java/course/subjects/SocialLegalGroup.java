/*
 * Defines a group with 22 primary and 2 bus codes. There is no trackCodes override, so TRACK draws
 * on the 22 primary codes only. BUS and BOTH both draw on 24, since the track list adds nothing.
 */
package course.subjects;

import cz.calbetix.autotest.model.test.ZPZ_Test.Type;

public final class SocialLegalGroup extends BaseSubjectGroup {
    private final String[] primaryCodes;
    private final String[] busCodes6;

    @Override
    public String[] primaryCodes() {
        return this.primaryCodes;
    }

    @Override
    public String[] busCodes() {
        return this.busCodes6;
    }

    public SocialLegalGroup(Type type) {
        super("Sociálně-právní prostředí v silniční dopravě", type);
        this.primaryCodes = new String[]{"08110049", "08110061", "08110081", "08110080", "08110065", "08110064", "11020033", "08110079", "08110056", "08110078", "08110077", "08110115", "08110059", "08110050", "08110072", "08110071", "08110093", "08110070", "08110092", "08110076", "08110052", "08110073"};
        this.busCodes6 = new String[]{"08120006", "08110114"};
    }
}
