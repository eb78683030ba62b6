/*
 * Describes the ZPZ test, whose eight groups each receive the stored Type instead of a quantity,
 * so one class serves three variants. TestFactory picks TRACK for ZPZ_C, BUS for ZPZ_D and BOTH
 * for ZPZ_CD, and the time limit, maximum points and minimum for success are the same for all
 * three.
 */
package cz.calbetix.autotest.model.test;

import androidx.annotation.NonNull;

import course.subjects.TheoryControlGroup;
import course.subjects.LegalRegulationsGroup;
import course.subjects.SafetyEcologyGroup;
import course.subjects.ServicesLogisticsGroup;
import course.subjects.SocialLegalGroup;
import course.subjects.EconomyMarketGroup;
import course.subjects.HealthRiskGroup;
import course.subjects.PreventionEmergencyGroup;
import cz.calbetix.test.model.AbstractTest;
import cz.calbetix.test.model.Group;

public class ZPZ_Test extends AbstractTest {

    private static final long serialVersionUID = 1L;

    /**
     * Set once by the constructor and read on every getGroups call; a null value is passed on to
     * each group unchanged.
     */
    private Type type;

    public ZPZ_Test(Type type, boolean practice) {
        super(practice);
        this.type = type;
    }

    @NonNull
    @Override
    public final Group[] getGroups() {
        return new Group[]{
                new TheoryControlGroup(type).build(),
                new LegalRegulationsGroup(type).build(),
                new SafetyEcologyGroup(type).build(),
                new ServicesLogisticsGroup(type).build(),
                new SocialLegalGroup(type).build(),
                new EconomyMarketGroup(type).build(),
                new HealthRiskGroup(type).build(),
                new PreventionEmergencyGroup(type).build()
        };
    }

    @Override
    public int getTimeLimit() {
        return 90;
    }

    @Override
    public int getMaximumPoints() {
        return 80;
    }

    @Override
    public int getMinimumForSuccess() {
        return 56;
    }

    /**
     * Passed unchanged to each group constructor, which decides what each value means.
     */
    public enum Type {
        TRACK, BUS, BOTH
    }
}
