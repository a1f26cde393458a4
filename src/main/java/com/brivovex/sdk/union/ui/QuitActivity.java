package com.brivovex.sdk.union.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norteria.sdkpubliclib.isdk.ICallback;

/**
 * Dialog-like host of the exit screen (QuitFragment), started over the game by show().
 */
public class QuitActivity extends Activity {

    /**
     * Static because an Intent cannot carry the callback. Each show() replaces the previous
     * callback.
     */
    private static ICallback callback;

    /**
     * Opens the exit screen; callback gets 27 when the player quits.
     */
    public static void show(Activity game, ICallback gameCallback) {
        callback = gameCallback;
        game.startActivity(new Intent(game, QuitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuitFragment fragment = new QuitFragment();
        // Assigned before commit so the fragment already holds it when it attaches.
        fragment.callback = callback;
        // Uses no layout of its own. The fragment fills the content root.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
