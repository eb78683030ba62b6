/*
 * Holds a Serializable bundle of one test type's statistics maps: scores, seen times and mock test
 * results.
 */
package cz.calbetix.test.coach;

import java.io.Serializable;
import java.util.Map;

@Deprecated
public class TransferStatisticsBroadcastListener {

    public static class StatisticsData implements Serializable {
        /**
         * Serial number
         */
        public static final long serialVersionUID = -3870207039152120395L;

        public String testType;
        public Map<String, ?> scores;
        public Map<String, ?> seens;
        public Map<String, ?> mockTests;

        public StatisticsData(String testType, Map<String, ?> scores, Map<String, ?> seens, Map<String, ?> mockTests) {
            this.testType = testType;
            this.scores = scores;
            this.seens = seens;
            this.mockTests = mockTests;
        }

        public boolean isEmpty() {
            // Counts as empty when either the seen or the score map is empty, whatever the mock
            // tests hold; both maps must be non-null.
            return seens.isEmpty() || scores.isEmpty();
        }
    }

}
