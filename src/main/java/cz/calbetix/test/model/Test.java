package cz.calbetix.test.model;

import java.io.Serializable;

/**
 * A test exposes its groups, its progress, its question count, its live instance and its time
 * limit.
 */
public interface Test extends Serializable {
    Group[] getGroups();

    int getCurrentQuestion();

    int getQuestionCount();

    TestInstance getInstance();

    int getTimeLimit();
}
