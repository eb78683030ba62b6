/*
 * Records requests for a question explanation and fetches its vote count from a remote service.
 * RequestExplanationAsyncTask runs requestExplanation off the main thread. That method calls the
 * HTTP endpoint through callAPI and then saves a per-question flag in private SharedPreferences.
 * explanationRequested reads that flag, so the interface can tell whether a question was already
 * requested. Network or parsing failures yield a fallback Explanation with zero votes instead of
 * an exception.
 */
package cz.calbetix.test.explanation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import cz.calbetix.test.app.App;
import cz.calbetix.test.model.Question;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class ExplanationService {

    private static final String EXPLANATION_REQUESTS_NAME = "explanation-requests";

    public static boolean explanationRequested(String questionNumber) {
        SharedPreferences preferences = App.getInstance().getSharedPreferences(EXPLANATION_REQUESTS_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(questionNumber, false);
    }

    /**
     * The flag is saved after the call whatever its outcome, so a failed request still counts as
     * requested.
     */
    private static Explanation requestExplanation(String questionNumber) {
        Explanation explanation = callAPI("/explanation/vote.php?app=auto&question=" + questionNumber, Explanation.class, new Explanation(null));
        SharedPreferences preferences = App.getInstance().getSharedPreferences(EXPLANATION_REQUESTS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(questionNumber, true).apply();
        return explanation;
    }

    @NonNull
    private static <T> T callAPI(String args, Class<T> responseClass, @NonNull T defaultValue) {
        try {
            URL url = new URL("http://api.testapp.example" + args);
            // Opens a blocking network connection, so this must not run on the Android main
            // thread.
            InputStream inputStream = url.openStream();
            // Closing the reader also closes the underlying stream.
            try (InputStreamReader reader = new InputStreamReader(inputStream)) {
                Gson gson = new Gson();
                return gson.fromJson(reader, responseClass);
            }
        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public static class RequestExplanationAsyncTask extends AsyncTask<Question, Void, Integer> {

        @Override
        protected Integer doInBackground(Question... question) {
            Explanation explanation = requestExplanation(question[0].getNumber());
            // Guards against the null Gson returns for an empty response and reports 0 votes
            // instead.
            return explanation != null ? explanation.getVotes() : 0;
        }
    }
}
