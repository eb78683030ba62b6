/*
 * Fills the two AbstractRO_Test hooks with the A variants of the safety and related groups, built
 * with whatever quantity getGroups passes (4 and 2).
 */
package cz.calbetix.autotest.model.test;

import cz.calbetix.autotest.model.group.RO_6_Safety_A;
import cz.calbetix.autotest.model.group.RO_9_Related_A;
import cz.calbetix.test.model.Group;

public class RO_Test_A extends AbstractRO_Test {

    private static final long serialVersionUID = 1L;

    public RO_Test_A(boolean practice) {
        super(practice);
    }

    @Override
    protected Group getSafetyGroup(int quantity) {
        return new RO_6_Safety_A(quantity).build();
    }

    @Override
    protected Group getRelatedGroup(int quantity) {
        return new RO_9_Related_A(quantity).build();
    }
}
