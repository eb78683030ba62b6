/*
 * Fills the AbstractRO_Test hooks with RO_8_Safety_CD and RO_9_Related_CD; TestFactory returns
 * this class for both the C and the D test types.
 */
package cz.calbetix.autotest.model.test;

import cz.calbetix.autotest.model.group.RO_8_Safety_CD;
import cz.calbetix.autotest.model.group.RO_9_Related_CD;
import cz.calbetix.test.model.Group;

public class RO_Test_CD extends AbstractRO_Test {

    private static final long serialVersionUID = 1L;

    public RO_Test_CD(boolean practice) {
        super(practice);
    }

    @Override
    protected Group getSafetyGroup(int quantity) {
        return new RO_8_Safety_CD(quantity).build();
    }

    @Override
    protected Group getRelatedGroup(int quantity) {
        return new RO_9_Related_CD(quantity).build();
    }
}
