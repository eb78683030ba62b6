/*
 * Fills the AbstractRO_Test hooks with RO_7_Safety_B and RO_9_Related_B; TestFactory also returns
 * this class for the T test type, not only for B.
 */
package cz.calbetix.autotest.model.test;

import cz.calbetix.autotest.model.group.RO_7_Safety_B;
import cz.calbetix.autotest.model.group.RO_9_Related_B;
import cz.calbetix.test.model.Group;

public class RO_Test_B extends AbstractRO_Test {

    private static final long serialVersionUID = 1L;

    public RO_Test_B(boolean practice) {
        super(practice);
    }

    @Override
    protected Group getSafetyGroup(int quantity) {
        return new RO_7_Safety_B(quantity).build();
    }

    @Override
    protected Group getRelatedGroup(int quantity) {
        return new RO_9_Related_B(quantity).build();
    }
}
