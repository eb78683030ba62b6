/*
 * Supplies a list of resource cards and derives two views of it: the relevant subset, and law
 * definitions looked up by code with a fallback to the first one found.
 */
package cz.calbetix.test.resource;

import androidx.annotation.Nullable;

import cz.calbetix.test.law.LawDefinition;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractResourceProvider {

    public abstract List<AbstractResource> getResources();

    /**
     * A null code, or one that no LawDefinition in the list matches, yields the first
     * LawDefinition; the result is null only when the list holds none.
     */
    public LawDefinition getLawByCode(Character code) {
        if (code == null) {
            return getFirstLawDefinition();
        }
        for (AbstractResource resource : getResources()) {
            if (resource instanceof LawDefinition && ((LawDefinition) resource).getCode() == code) {
                return (LawDefinition) resource;
            }
        }
        return getFirstLawDefinition();
    }

    @Nullable
    private LawDefinition getFirstLawDefinition() {
        for (AbstractResource resource : getResources()) {
            if (resource instanceof LawDefinition) {
                return (LawDefinition) resource;
            }
        }
        return null;
    }

    /**
     * Returns a new list in the original order, holding only the resources whose isRelevant is
     * true.
     */
    public List<AbstractResource> getRelevantResources() {
        List<AbstractResource> resources = new ArrayList<AbstractResource>();
        for (AbstractResource resource : getResources()) {
            if (resource.isRelevant()) {
                resources.add(resource);
            }
        }
        return resources;
    }
}
