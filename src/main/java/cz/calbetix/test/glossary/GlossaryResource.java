/*
 * Builds the glossary page as HTML. getHtml reads a template from the app assets and puts the
 * generated term list where the template has the CONTENT marker. loadGlossary parses a plain-text
 * asset into Term objects and sorts them with Czech collation. getInnerHtml then walks that sorted
 * list, opening a heading whenever the first letter changes and writing one paragraph per term.
 * Parcel state is read and written by the HtmlResource superclass.
 */
package cz.calbetix.test.glossary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import cz.calbetix.test.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.resource.HtmlResource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GlossaryResource extends HtmlResource {

    /**
     * Rebuilds instances by handing the Parcel to the superclass constructor, so HtmlResource owns
     * all parcelled state.
     */
    public static final Parcelable.Creator<GlossaryResource> CREATOR = new Parcelable.Creator<GlossaryResource>() {
        @Override
        public GlossaryResource createFromParcel(Parcel in) {
            return new GlossaryResource(in);
        }

        @Override
        public GlossaryResource[] newArray(int size) {
            return new GlossaryResource[size];
        }
    };

    private GlossaryResource(Parcel parcel) {
        super(parcel);
    }

    public GlossaryResource() {
        // The title comes from a string resource through App.getInstance(), so the application
        // object must exist before this constructor runs.
        super(App.getInstance().getString(R.string.glossary), "Karel Novotný", null, 0, null);
    }

    @Override
    public String getHtml() {
        String header = readFromAssets("html/glossary.html");
        // If the template has no marker, replace changes nothing and no terms appear; if the
        // template cannot be read, readFromAssets yields an empty or partial string.
        return header.replace("<!--CONTENT-->", getInnerHtml());
    }

    @NonNull
    private String getInnerHtml() {
        List<Term> termList = loadGlossary();

        StringBuilder innerHtml = new StringBuilder();
        // Starts empty so the first term always opens a letter heading.
        String lastChar = "";
        for (Term term : termList) {

            // Headings group by the uppercased first character, so "auto" and "Auto" share one
            // heading, and the Czech letter "Ch", which sorts after "H", gets its own; an empty
            // term would throw here, but loadGlossary keeps only terms with non-blank text.
            String firstChar = term.getTerm().regionMatches(true, 0, "ch", 0, 2) ? "Ch"
                    : String.valueOf(Character.toUpperCase(term.getTerm().charAt(0)));
            // The list is sorted, so each letter forms one run and gets one heading; for example
            // "Auto", "Brzda", "Chodec" produce the headings A, B and Ch in that order.
            if (!lastChar.equals(firstChar)) {
                innerHtml.append("<h2>").append(firstChar).append("</h2>");
                lastChar = firstChar;
            }
            // The term is written into both the id attribute and the bold label, and the
            // definition is appended verbatim, so any HTML inside it is rendered as markup.
            innerHtml.append("<p id='").append(term.getTerm()).append("'>").append("<strong>").append(term.getTerm()).append("</strong>").append(" - ").append(term.getDefinition()).append("</p>");
        }

        return innerHtml.toString();
    }

    /**
     * Each block starts with a line "term" or "term;regex", and its following lines form the
     * definition, joined with single spaces; a blank line ends the block. A blank line that meets
     * an incomplete Term throws, so a leading blank line or two blank lines in a row fail the
     * whole load.
     */
    private static List<Term> loadGlossary() {
        List<Term> termList = new ArrayList<>();
        Term tempTerm = new Term();
        try (InputStream inputStream = App.getInstance().getAssets().open("html/glossary-data.txt");
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line = bufferedReader.readLine();
            while (line != null) {
                boolean emptyLine = line.trim().length() == 0;
                if (emptyLine) {
                    if(tempTerm.isValid()) {
                        termList.add(tempTerm);
                    } else {
                        throw new RuntimeException("Corrupted glossary-data.txt file");
                    }
                    tempTerm = new Term();
                } else {
                    if(tempTerm.getTerm() == null) {
                        // String.split drops trailing empty strings, so "term;" gives one part and
                        // no regex, while three or more parts throw.
                        String[] termRegex = line.split(";");
                        if(termRegex.length == 1) { //it is already term without regex substitution
                            tempTerm.setTerm(termRegex[0]);
                        } else if(termRegex.length == 2) {
                            tempTerm.setTerm(termRegex[0]);
                            tempTerm.setRegex(termRegex[1]);
                        } else {
                            throw new RuntimeException("Corrupted term definition - " + line);
                        }
                    } else if(tempTerm.getDefinition() == null) {
                        tempTerm.setDefinition(line);
                    } else {
                        tempTerm.setDefinition(tempTerm.getDefinition() + " " + line);
                    }
                }
                line = bufferedReader.readLine();
            }
        } catch (IOException e) {
            // On a read error the terms parsed so far are kept, and the pending one is added below
            // if it is complete.
            e.printStackTrace();
        }

        // The last block does not need a closing blank line; it is added here when both of its
        // texts are present.
        if(tempTerm.isValid()) {
            termList.add(tempTerm);
        }

        // The heading grouping in getInnerHtml depends on this Czech ordering from Term.compareTo.
        Collections.sort(termList);

        return termList;
    }

    /**
     * Lines are concatenated with no separator, so line breaks vanish from the result. Any
     * exception stops reading and returns what was read so far. Closing the reader also closes the
     * stream it wraps.
     */
    public String readFromAssets(String name) {
        InputStream is = null;
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            is = App.getInstance().getAssets().open(name);
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            //ignore, return what was read so far
        }  finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (Exception ignore) {
                }
            }
        }
        return stringBuilder.toString();
    }


}
