/*
 * Describes the DN test as eight groups built in a fixed order from the DN_A to DN_H classes,
 * together with fixed values for time limit, maximum points and minimum for success.
 */
package cz.calbetix.autotest.model.test;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.model.group.DN_A;
import cz.calbetix.autotest.model.group.DN_B;
import cz.calbetix.autotest.model.group.DN_C;
import cz.calbetix.autotest.model.group.DN_D;
import cz.calbetix.autotest.model.group.DN_E;
import cz.calbetix.autotest.model.group.DN_F;
import cz.calbetix.autotest.model.group.DN_G;
import cz.calbetix.autotest.model.group.DN_H;
import cz.calbetix.test.model.AbstractTest;
import cz.calbetix.test.model.Group;

public class DN_Test extends AbstractTest {

    private static final long serialVersionUID = 1L;

    @NonNull
    @Override
    public final Group[] getGroups() {
        // Each call builds new group instances; the quantity arguments sum to 60
        // (10+5+10+5+5+10+10+5).
        return new Group[]{
                new DN_A(10).build(),
                new DN_B(5).build(),
                new DN_C(10).build(),
                new DN_D(5).build(),
                new DN_E(5).build(),
                new DN_F(10).build(),
                new DN_G(10).build(),
                new DN_H(5).build()
        };
    }

    public DN_Test(boolean practice) {
        super(practice);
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
