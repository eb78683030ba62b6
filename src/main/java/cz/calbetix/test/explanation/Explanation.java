/*
 * Holds an explanation text and its vote count, as deserialized from the explanation service's
 * JSON or created with empty text as a fallback.
 */
package cz.calbetix.test.explanation;

public class Explanation {
    private String explanation;
    private int votes;

    @Override
    public String toString() {
        return "Explanation(explanation=" + this.getExplanation() + ", votes=" + this.getVotes() + ")";
    }

    public String getExplanation() {
        return this.explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getVotes() {
        return this.votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    /**
     * Votes start at 0. A null argument is used as the fallback value when the network call fails.
     */
    public Explanation(String explanation) {
        this.explanation = explanation;
    }
}
