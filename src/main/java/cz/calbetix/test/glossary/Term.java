/*
 * One glossary entry filled in line by line through setters while the asset is parsed, with an
 * optional regex. Entries sort in Czech alphabetical order.
 */
package cz.calbetix.test.glossary;

import androidx.annotation.NonNull;

import java.text.Collator;
import java.util.Locale;

class Term implements Comparable<Term> {

    private String term;
    private String definition;
    private String regex;

    public Term() {
        //empty
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTerm() {
        return term;
    }

    public String getRegex() {
        return regex;
    }

    public String getDefinition() {
        return definition;
    }

    /**
     * Both the term and the definition must contain non-whitespace text; the regex is not checked.
     */
    boolean isValid() {
        boolean termDefined = (term != null && term.trim().length() > 0);
        boolean definitionDefined = (definition != null && definition.trim().length() > 0);
        return (termDefined && definitionDefined);
    }

    @Override
    public int compareTo(@NonNull Term second) {
        // A Czech collator orders "ch" after "h", which matches the Ch heading in the glossary
        // page. A collator is obtained on every comparison.
        Collator collator = Collator.getInstance(new Locale("cs"));
        return collator.compare(this.term, second.term);
    }
}
