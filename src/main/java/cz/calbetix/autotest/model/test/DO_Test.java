/*
 * Describes the DO test as eight groups built in a fixed order from the DO_A to DO_H classes; the
 * quantities, time limit, maximum points and minimum for success match DN_Test value for value.
 */
package cz.calbetix.autotest.model.test;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.model.group.DO_A;
import cz.calbetix.autotest.model.group.DO_B;
import cz.calbetix.autotest.model.group.DO_C;
import cz.calbetix.autotest.model.group.DO_D;
import cz.calbetix.autotest.model.group.DO_E;
import cz.calbetix.autotest.model.group.DO_F;
import cz.calbetix.autotest.model.group.DO_G;
import cz.calbetix.autotest.model.group.DO_H;
import cz.calbetix.test.model.AbstractTest;
import cz.calbetix.test.model.Group;

public class DO_Test extends AbstractTest {

    private static final long serialVersionUID = 1L;

    public DO_Test(boolean practice) {
        super(practice);
    }

    @NonNull
    @Override
    public final Group[] getGroups() {
        // New group instances are built on each call, with quantity arguments totalling 60.
        return new Group[]{
                new DO_A(10).build(),
                new DO_B(5).build(),
                new DO_C(10).build(),
                new DO_D(5).build(),
                new DO_E(5).build(),
                new DO_F(10).build(),
                new DO_G(10).build(),
                new DO_H(5).build()
        };
    }

    @Override
    public int getTimeLimit() {
        return 60;
    }

    @Override
    public int getMaximumPoints() {
        return 100;
    }

    @Override
    public int getMinimumForSuccess() {
        // Returns exactly half of the 100 given by getMaximumPoints.
        return 50;
    }
}
