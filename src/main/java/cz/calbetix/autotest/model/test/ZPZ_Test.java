package cz.calbetix.autotest.model.test;

import androidx.annotation.NonNull;

import cz.calbetix.autotest.model.group.ZPZ_1;
import cz.calbetix.autotest.model.group.ZPZ_2;
import cz.calbetix.autotest.model.group.ZPZ_3;
import cz.calbetix.autotest.model.group.ZPZ_4;
import cz.calbetix.autotest.model.group.ZPZ_5;
import cz.calbetix.autotest.model.group.ZPZ_6;
import cz.calbetix.autotest.model.group.ZPZ_7;
import cz.calbetix.autotest.model.group.ZPZ_8;
import cz.calbetix.test.model.AbstractTest;
import cz.calbetix.test.model.Group;

/**
 * Group sizes are decided by each ZPZ group from the type, not by fixed quantities here.
 */
public class ZPZ_Test extends AbstractTest {

    private static final long serialVersionUID = 1L;

    /**
     * Stored so getGroups can build the groups lazily from it; serialized along with the test.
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
                new ZPZ_1(type).build(),
                new ZPZ_2(type).build(),
                new ZPZ_3(type).build(),
                new ZPZ_4(type).build(),
                new ZPZ_5(type).build(),
                new ZPZ_6(type).build(),
                new ZPZ_7(type).build(),
                new ZPZ_8(type).build()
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
        // 56 of 80 points is a 70 percent pass mark.
        return 56;
    }

    /**
     * TRACK backs "ZPZ_C", BUS backs "ZPZ_D" and BOTH backs "ZPZ_CD" in TestFactory.
     */
    public enum Type {
        TRACK, BUS, BOTH
    }
}
