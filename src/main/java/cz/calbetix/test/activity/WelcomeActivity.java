/*
 * Start screen: the user picks a test type, which opens the test menu and closes this screen. On
 * creation it checks whether statistics can be imported and, if so, starts the import and handles
 * its result in onActivityResult, showing a message on success and going straight to the menu if a
 * test type is already saved.
 */
package cz.calbetix.test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.binding.WelcomeActivityBinding;
import app.statistics.StatisticsImporter;
import app.helper.AnalyticsLogger;
import app.helper.ThemeHelper;

import cz.calbetix.autotest.R;
import cz.calbetix.test.app.App;
import cz.calbetix.test.card.ChooseTestTypeCard;

import java.util.Objects;

public final class WelcomeActivity extends TestMenuLibActivity {

    private WelcomeActivityBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        StatisticsImporter.INSTANCE.logMessage("onActivityResult");

        // Only result code 316 with non-null data is treated as an import result; everything else
        // is just logged.
        if (resultCode == 316 && data != null) {
            importStatistics(data.getStringExtra("STATISTICS_DATA_EXTRA"));
        } else {
            StatisticsImporter.INSTANCE.logMessage("Result code " + resultCode
                    + ", nullData: " + (data == null));
        }

        // Called for every result so the base class still sees it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeHelper.instance.applyTheme(this);
        super.onCreate(savedInstanceState);

        binding = WelcomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarLayout.toolbar.setTitle(getString(R.string.app_name));
        binding.toolbarLayout.toolbar.setSubtitle(R.string.app_slogan);

        binding.chooseTestTypeCard.setOnTestTypeChosenListener(new ChooseTestTypeCard.OnTestTypeChosenListener() {
            @Override
            public void onTestTypeChosen() {
                openTestMenu();
            }
        });

        // Runs on every creation, so the import can be requested again each time the screen is
        // recreated.
        checkFreeVersion();
    }

    private void checkFreeVersion() {
        if (StatisticsImporter.INSTANCE.canHandleImport()) {
            StatisticsImporter.INSTANCE.logMessage("Free version found - requesting import");
            StatisticsImporter.startImport(this);
        } else {
            StatisticsImporter.INSTANCE.logMessage("Free version not found");
        }
    }

    private void openTestMenu() {
        AnalyticsLogger.logWelcomePage();
        startActivity(new Intent(this, TestMenuActivity.class));
        // Finished after launching, so back from the menu does not return here.
        finish();
    }

    private void importStatistics(String data) {
        // Throws if the result lacks the statistics extra.
        Objects.requireNonNull(data);
        boolean imported = StatisticsImporter.importFromResult(data);

        if (imported) {
            Toast.makeText(this, R.string.Statistics_have_been_imported,
                    Toast.LENGTH_LONG).show();
            // Skips the welcome choice only when imported data already includes a chosen test
            // type.
            if (App.Companion.getInstance().getSavedTestType() != null) {
                openTestMenu();
            }
        }
    }
}
