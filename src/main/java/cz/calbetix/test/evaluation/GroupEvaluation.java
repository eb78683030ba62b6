/*
 * Holds one group's scored result as EvaluationService computed it. There are no setters. The
 * success flag is stored as given and is not recomputed from points and required.
 */
package cz.calbetix.test.evaluation;

import cz.calbetix.test.model.Group;

public class GroupEvaluation {
    private Group group;
    private int points;
    private int maxPoints;
    private boolean success;
    private int required;

    public GroupEvaluation(Group group, int points, int maxPoints, boolean success, int required) {
        this.group = group;
        this.points = points;
        this.maxPoints = maxPoints;
        this.success = success;
        this.required = required;
    }

    public Group getGroup() {
        return group;
    }

    public int getPoints() {
        return points;
    }

    public int getMaxPoints() {
        return maxPoints;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequired() {
        return required;
    }
}
