/*
 * Holds the fixed, ordered list of navigation entries; the keys match the test types that
 * TestFactory.createTest accepts, and entries with a null key carry only a title, with no colour
 * or icon, and precede the keyed entries that follow them.
 */
package cz.calbetix.test;

import app.ui.NavigatorItem;

import java.util.Arrays;
import java.util.List;

public class NavigatorItemProvider {

    /**
     * Arrays.asList gives a fixed-size list, so entries cannot be added or removed at run time;
     * the ten keys are the same ten that TestFactory.createAllVariants builds.
     */
    public static final List<NavigatorItem> NAVIGATOR_ITEMS = Arrays.asList(
            new NavigatorItem(null, "Řidičský průkaz", null, null),
            new NavigatorItem("A", "Motorka (A)", R.color.blue_800, R.drawable.ic_bike),
            new NavigatorItem("B", "Auto (B, B+E)", R.color.green_800, R.drawable.ic_car),
            new NavigatorItem("T", "Traktor (T)", R.color.lime_800, R.mipmap.ic_tractor),
            new NavigatorItem("C", "Náklaďák (C, C+E)", R.color.orange_800, R.drawable.ic_truck),
            new NavigatorItem("D", "Autobus (D, D+E)", R.color.deep_orange_800, R.drawable.ic_directions_bus_white_48dp),

            new NavigatorItem(null, "Profesní způsobilost řidiče", null, null),
            new NavigatorItem("ZPZ_C", "Nákladní doprava", R.color.red_800, R.drawable.ic_truck),
            new NavigatorItem("ZPZ_D", "Osobní doprava", R.color.pink_800, R.drawable.ic_directions_bus_white_48dp),
            new NavigatorItem("ZPZ_CD", "Všechna doprava", R.color.deep_purple_800, R.drawable.ic_business_center_white_48dp),

            new NavigatorItem(null, "Profesní způsobilost dopravce", null, null),
            new NavigatorItem("DN", "Nákladní doprava", R.color.grey_800, R.drawable.ic_truck),
            new NavigatorItem("DO", "Osobní doprava", R.color.blue_grey_800, R.drawable.ic_directions_bus_white_48dp)
    );
}
