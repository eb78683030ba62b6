package cz.calbetix.test.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity is a kind of constantly repeating code (like onResume, onPause,
 * etc..). This class is here to override those functions, and perform some app
 * business when needed.
 */
public abstract class TestMenuLibActivity extends AppCompatActivity {
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
