package cz.calbetix.test.model;

import java.io.Serializable;

/**
 * A test exposes its groups, its maximum points, its pass mark, a generated instance and its time
 * limit in minutes.
 */
public interface Test extends Serializable {
    Group[] getGroups();

    int getMaximumPoints();

    int getMinimumForSuccess();

    TestInstance generate();

    int getTimeLimit();
}
