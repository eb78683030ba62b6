package cz.calbetix.test.activity;

import androidx.appcompat.app.AppCompatActivity;

import cz.calbetix.test.app.App;

/**
 * Activity is a kind of constantly repeating code (like onResume, onPause,
 * etc..). This class is here to override those functions, and perform some app
 * business when needed.
 */
public abstract class TestMenuLibActivity extends AppCompatActivity {
    @Override
    protected void onPause() {
        // App is notified before the framework's own pause handling runs.
        App.get().onActivityPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // App is notified before the framework's own resume handling runs.
        App.get().onActivityResume();
        super.onResume();
    }
}
