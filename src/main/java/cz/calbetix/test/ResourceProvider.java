/*
 * Supplies the app's resources as a single static list of two LawDefinition entries, each built
 * from a character key, a text file path, two descriptive strings and a drawable.
 */
package cz.calbetix.test;

import cz.calbetix.test.law.LawDefinition;
import cz.calbetix.test.resource.AbstractResource;
import cz.calbetix.test.resource.AbstractResourceProvider;

import java.util.Arrays;
import java.util.List;

public class ResourceProvider extends AbstractResourceProvider {

    private static final List<AbstractResource> RESOURCES = Arrays.asList(
            new LawDefinition('A', "law/361_2000_Sb.txt", "Zákon o provozu na pozemních komunikacích", "Zákon 361/2000 Sb.", R.drawable.books),
            new LawDefinition('B', "law/56_2001_Sb.txt", "Zákon o podmínkách provozu vozidel na pozemních komunikacích", "Zákon 56/2001 Sb.", R.drawable.books)
    );

    @Override
    public List<AbstractResource> getResources() {
        // The same list instance is returned on every call.
        return RESOURCES;
    }
}
