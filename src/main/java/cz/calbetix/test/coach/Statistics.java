/*
 * Collects the group summaries of one test in the order they are added, together with the
 * success-rate text. Callers can look up a summary by group type or key, or filter out the theme
 * groups.
 */
package cz.calbetix.test.coach;

import cz.calbetix.test.model.Group;
import cz.calbetix.test.model.GroupType;

import java.util.ArrayList;
import java.util.List;

public class Statistics {

    private String successRate;
    /**
     * Order follows the addGroup calls; getGroups returns this same list, not a copy.
     */
    private final List<GroupWithSummary> groups = new ArrayList<>();

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public List<GroupWithSummary> getGroups() {
        return groups;
    }

    /**
     * Returns the first match or null, so when several groups share a type, the later ones are not
     * found here.
     */
    public GroupWithSummary get(GroupType type) {
        for (GroupWithSummary groupWithSummary : groups) {
            if (groupWithSummary.getGroup().getType() == type) {
                return groupWithSummary;
            }
        }
        return null;
    }

    public GroupWithSummary get(String id) {
        for (GroupWithSummary groupWithSummary : groups) {
            // Group keys must be non-null, because equals is called on them.
            if (groupWithSummary.getGroup().getKey().equals(id)) {
                return groupWithSummary;
            }
        }
        return null;
    }

    public List<GroupWithSummary> getThemeGroups() {
        List<GroupWithSummary> themeGroups = new ArrayList<>();
        for (GroupWithSummary groupWithSummary : groups) {
            if (groupWithSummary.getGroup().getType() == GroupType.THEME) {
                themeGroups.add(groupWithSummary);
            }
        }
        return themeGroups;
    }

    public void addGroup(Group group) {
        // The total comes from the group's question count, and all three answer counts are zero.
        groups.add(new GroupWithSummary(group, new Summary(group.getQuestionCount(), 0, 0, 0)));
    }

    public void addGroup(Group group, int correct, int notSure, int incorrect) {
        groups.add(new GroupWithSummary(group, new Summary(group.getQuestionCount(), correct, notSure, incorrect)));
    }

}
