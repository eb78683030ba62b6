/*
 * Defines the shared exam layout for the RO tests: getGroups builds nine groups in a fixed order,
 * taking seven from fixed group classes and two from the abstract getSafetyGroup and
 * getRelatedGroup hooks that each subclass fills in. The time limit, maximum points and minimum
 * for success are fixed here for every subclass.
 */
package cz.calbetix.autotest.model.test;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.model.group.RO_10_Operation;
import cz.calbetix.autotest.model.group.RO_11_Health;
import cz.calbetix.autotest.model.group.RO_1_Terms;
import cz.calbetix.autotest.model.group.RO_2_Drive;
import cz.calbetix.autotest.model.group.RO_3_Others;
import cz.calbetix.autotest.model.group.RO_4_Signs;
import cz.calbetix.autotest.model.group.RO_5_Situations;
import cz.calbetix.test.model.AbstractTest;
import cz.calbetix.test.model.Group;

public abstract class AbstractRO_Test extends AbstractTest {

    private static final long serialVersionUID = 1L;

    @NonNull
    @Override
    public final Group[] getGroups() {
        // Fresh groups are built on every call; the quantity arguments sum to 25, with 4 passed to
        // the safety hook and 2 to the related hook.
        return new Group[]{
                new RO_1_Terms(3).build(),
                new RO_2_Drive(4).build(),
                new RO_3_Others(3).build(),
                new RO_4_Signs(3).build(),
                new RO_5_Situations(3).build(),
                getSafetyGroup(4),
                getRelatedGroup(2),
                new RO_10_Operation(2).build(),
                new RO_11_Health(1).build()
        };
    }

    public AbstractRO_Test(boolean practice) {
        super(practice);
    }

    protected abstract Group getSafetyGroup(int quantity);

    protected abstract Group getRelatedGroup(int quantity);

    @Override
    public int getTimeLimit() {
        return 30;
    }

    @Override
    public int getMaximumPoints() {
        return 50;
    }

    @Override
    public int getMinimumForSuccess() {
        return 43;
    }
}
