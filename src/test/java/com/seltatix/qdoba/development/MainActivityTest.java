package com.seltatix.qdoba.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void installWebView() {
        // The device's part: Capacitor checks the WebView version.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
    }

    private static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent, rather than naming the class, also checks that
        // MainActivity is the app's launch entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void launchLoadsTheBundledWebApp() {
        MainActivity activity = launch().get();
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // Asking the local server directly for the site root, as a main-frame GET with no headers,
        // checks what the WebView would receive without any network.
        WebResourceResponse page = activity.getBridge().getLocalServer().shouldInterceptRequest(new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://localhost/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        assertEquals(200, page.getStatusCode());
        // The \A delimiter makes next() return the whole body as one token, so the check sees the
        // full page.
        assertTrue(new Scanner(page.getData()).useDelimiter("\\A").next().contains("<p>Ready.</p>"));
    }

    private static WindowInsetsControllerCompat bars(MainActivity activity) {
        return WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
    }

    private static void assertBarsLight(MainActivity activity, boolean light, long afterMillis) {
        // Every main-thread task due within afterMillis runs before both bars are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
        assertEquals(light, bars(activity).isAppearanceLightStatusBars());
        assertEquals(light, bars(activity).isAppearanceLightNavigationBars());
    }

    @Test
    @Config(qualifiers = "notnight")
    public void barsFollowTheNightModeReadAtEachRun() {
        MainActivity activity = launch().get();
        assertBarsLight(activity, true, 1000);
        // Night mode changes with no restart, so the dark result 2000 ms later shows the activity
        // reads the mode again on a later run.
        RuntimeEnvironment.setQualifiers("+night");
        assertBarsLight(activity, false, 2000);
    }

    @Test
    @Config(qualifiers = "notnight")
    public void resumeDropsEarlierRunsAndDestroyCancelsThem() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // No run has fired by 500 ms. Resuming here must drop the run queued at launch, so the
        // bars stay dark at 1000 ms and turn light only 1000 ms after resume.
        controller.pause().resume();
        assertBarsLight(activity, false, 500);
        assertBarsLight(activity, true, 500);
        // With the bars reset by hand, any run after destroy would turn them light again, which
        // the 5000 ms check rules out.
        bars(activity).setAppearanceLightStatusBars(false);
        bars(activity).setAppearanceLightNavigationBars(false);
        controller.pause().stop().destroy();
        assertBarsLight(activity, false, 5000);
    }
}
