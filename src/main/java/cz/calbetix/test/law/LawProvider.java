/*
 * Loads law texts from assets as lists of typed lines, then derives navigation bookmarks and the
 * positions of references from those lines. Both results are cached per law in static maps that
 * last while the class is loaded, keyed by asset name through LawDefinition equality. The line
 * codes used are P for paragraph headings, B for titles, K for subsections "(n)" and L for
 * letters.
 */
package cz.calbetix.test.law;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawProvider {

    /**
     * These maps are never cleared in this code, so each law's lines are read from assets at most
     * once while the maps hold them.
     */
    private static Map<LawDefinition, List<String>> lawItemsCache = new HashMap<>();
    private static Map<LawDefinition, List<LawBookmark>> lawNavigatorCache = new HashMap<>();

    public static List<String> getItems(AssetManager assets, LawDefinition selectedLaw) {
        // The error result from loadLaw is cached too, so a failed load is not retried.
        if (lawItemsCache.get(selectedLaw) == null) {
            lawItemsCache.put(selectedLaw, loadLaw(assets, selectedLaw));
        }
        return lawItemsCache.get(selectedLaw);
    }

    public static List<LawBookmark> getNavigatorItems(AssetManager assets, LawDefinition selectedLaw) {
        if (lawNavigatorCache.get(selectedLaw) == null) {
            lawNavigatorCache.put(selectedLaw, loadNavigatorList(assets, selectedLaw));
        }
        return lawNavigatorCache.get(selectedLaw);
    }

    /**
     * Scans the lines in three stages: the paragraph line, then the "K(block)" subsection, then
     * the "Lletter)" line. It returns the deepest match found before the next P line, or null if
     * the paragraph is absent. Example: for paragraph 12, block 2, letter b, with "P§ 12" at 40,
     * "K(2)..." at 45 and "Lb)..." at 47, it returns 47. If no letter line precedes the next P
     * line, it returns 45.
     */
    public static Integer findLawItem(AssetManager assets, LawDefinition selectedLaw, LawReference reference) {
        List<String> items = getItems(assets, selectedLaw);
        Integer foundPosition = null;
        boolean paragraphFound = false, subParagraphFound = false;
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            // Paragraph lines look like "P§ 12" with a space after the sign.
            if (!paragraphFound && item.equals("P\u00a7 " + reference.getParagraph())) {
                paragraphFound = true;
                // With no block, letter matching starts directly after the paragraph line.
                if(reference.getBlock() == null || "".equals(reference.getBlock())) {
                    subParagraphFound = true;
                }
                foundPosition = i;
            } else if (paragraphFound && item.startsWith("P")) {
                return foundPosition;
            } else if (paragraphFound && !subParagraphFound && item.startsWith("K(" + reference.getBlock() + ")")) {
                subParagraphFound = true;
                foundPosition = i;
            } else if (subParagraphFound && item.startsWith("L" + reference.getLetter() + ")")) {
                return i;
            }
        }

        return foundPosition;
    }

    private static List<LawBookmark> loadNavigatorList(AssetManager assets, LawDefinition selectedLaw) {
        List<String> items = getItems(assets, selectedLaw);

        List<LawBookmark> lawBookmarks = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // charAt(0) cannot fail here because loadLaw stops at the first empty line, so no
            // stored line is empty.
            if (items.get(i).charAt(0) == 'P') {
                // A "P" line as the last item has no title line after it.
                if (i + 1 < items.size() && items.get(i + 1).charAt(0) == 'B') {
                    lawBookmarks.add(new LawBookmark(i, items.get(i).substring(1), items.get(i + 1).substring(1)));
                } else {
                    lawBookmarks.add(new LawBookmark(i, items.get(i).substring(1), ""));
                }
            }
        }
        return lawBookmarks;
    }

    @NonNull
    private static List<String> loadLaw(AssetManager assets, LawDefinition selectedLaw) {
        try (InputStream lawInputStream = assets.open(selectedLaw.getAssetName());
             BufferedReader lawReader = new BufferedReader(new InputStreamReader(lawInputStream))) {

            List<String> lawLines = new ArrayList<>();
            String line = lawReader.readLine();
            // Reading stops at end of file or at the first empty line, so anything after an empty
            // line is ignored.
            while (line != null && line.length() > 0) {
                lawLines.add(line);
                line = lawReader.readLine();
            }

            return lawLines;
        } catch (IOException e) {
            // On a read error the result is a single H line with a message, which the list adapter
            // shows as a bold centred heading.
            return Collections.singletonList("H" + App.getInstance().getString(R.string.ups_something_went_wrong));
        }
    }
}
