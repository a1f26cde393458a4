package com.brivovex.h5sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would (GameApplication, then the launcher) and prints what the screen
 * holds. Run by the README's start command; it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Shows which Application class the manifest picked, to check that GameApplication runs
        // before the launcher.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        WebMainActivity activity = Robolectric.buildActivity(WebMainActivity.class).setup().get();
        // Runs what the start posted to the main thread, so the printout shows the state after it.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("screen: " + activity.getClass().getSimpleName() + ", title: " + activity.getTitle());
        System.out.println("page loaded: " + webView.getUrl());
    }
}
