/*
 * Navigator entry for one law paragraph. The index is the position of the paragraph line in the
 * law's line list, and paragraph and title are display texts without their one-letter type code.
 */
package cz.calbetix.test.law;

public class LawBookmark {

    private int index;
    private String paragraph;
    private String title;

    public LawBookmark(int index, String paragraph, String title) {
        this.index = index;
        this.paragraph = paragraph;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getTitle() {
        return title;
    }
}
