/*
 * On each resume, schedules the status and navigation bar appearance to be re-applied one, three
 * and five seconds later, using light-appearance bars unless the device is in night mode. Pending
 * callbacks are cleared before rescheduling and on destroy, so repeated resumes never stack runs.
 */
package com.seltatix.qdoba.development;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    /**
     * Replaced on every resume.
     */
    private Handler themeHandler;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupThemeEnforcement();
    }

    private void setupThemeEnforcement() {
        // Without this, callbacks queued on the previous handler would still run alongside the new
        // ones.
        if (themeHandler != null) {
            themeHandler.removeCallbacksAndMessages(null);
        }

        // Re-apply the system bar appearance a few times after resume
        themeHandler = new Handler();
        themeHandler.postDelayed(this::applySystemBarsTheme, 1000);
        themeHandler.postDelayed(this::applySystemBarsTheme, 3000);
        themeHandler.postDelayed(this::applySystemBarsTheme, 5000);
    }

    private void applySystemBarsTheme() {
        try {
            // Only the night bits of uiMode are compared, so night mode gives setSystemBars(false)
            // and any other value gives true.
            boolean isDarkTheme = (getResources().getConfiguration().uiMode & 
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) == 
                android.content.res.Configuration.UI_MODE_NIGHT_YES;

            setSystemBars(!isDarkTheme);
        } catch (Exception e) {
            Log.e("MainActivity", "Error applying system bars theme", e);
        }
    }

    private void setSystemBars(boolean lightBars) {
        try {
            Window window = getWindow();

            // Below API 30 this does nothing, leaving the bars as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsControllerCompat windowInsetsController = 
                    WindowCompat.getInsetsController(window, window.getDecorView());
                windowInsetsController.setAppearanceLightStatusBars(lightBars);
                windowInsetsController.setAppearanceLightNavigationBars(lightBars);
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Error setting system bars", e);
        }
    }

    @Override
    public void onDestroy() {
        // Stops queued callbacks from running against a destroyed activity.
        if (themeHandler != null) {
            themeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
