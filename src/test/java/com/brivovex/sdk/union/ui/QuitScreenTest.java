/*
 * Opens QuitActivity as a player does, by pressing back in WebMainActivity after storing the
 * explanation and account in NorteriaConfig, and checks how the screen shows them. The hint colors
 * the account inside the explanation, the copy label depends on the explanation's wording, and the
 * copy area is visible only when exitImage.png is in the files directory. Of the two buttons, one
 * finishes the exit screen alone and the other finishes both screens.
 */
package com.brivovex.sdk.union.ui;

import static com.brivovex.h5sdk.TestSupport.app;
import static com.brivovex.h5sdk.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.brivovex.h5sdk.TestSupport;
import com.brivovex.h5sdk.WebMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitScreenTest extends TestSupport {
    private WebMainActivity game;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSdk();
        // The game screen whose back key starts the exit screen.
        game = Robolectric.buildActivity(WebMainActivity.class).setup().get();
    }

    /** Opens the exit screen with the game's back key, as the player does. */
    private Activity openExitScreen(String explain, String account) {
        // The values are committed before the screen is built, so its setup reads them.
        prefs("NorteriaConfig").edit().putString("exit_explain", explain).putString("exit_account", account).commit();
        game.onBackPressed();
        // Robolectric records the started intent without launching it, so the test builds
        // QuitActivity from that intent.
        return Robolectric.buildActivity(QuitActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private static View view(Activity activity, String name) {
        // Ids are looked up by resource name at run time in the activity's package.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private static String copyLabel(Activity activity) {
        return ((TextView) view(activity, "tv_copy")).getText().toString();
    }

    @Test
    public void noticeWithImageShowsTheAccountAndCopiesIt() throws Exception {
        // The image is written where the exit notice download saves it, so the screen finds it as
        // if fetched.
        File image = new File(app().getFilesDir(), "exitImage/exitImage.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity exit = openExitScreen("加微信 wx123 领礼包，QQ群也可", "wx123");

        Spanned hint = (Spanned) ((TextView) view(exit, "tv_hint")).getText();
        ForegroundColorSpan span = hint.getSpans(0, hint.length(), ForegroundColorSpan.class)[0];
        // The account span is opaque yellow, 0xFFFFFF00, and covers exactly the account inside the
        // explanation.
        assertEquals(0xFFFFFF00, span.getForegroundColor());
        assertEquals("wx123", hint.subSequence(hint.getSpanStart(span), hint.getSpanEnd(span)).toString());
        assertEquals("点击复制微信号", copyLabel(exit));
        assertEquals(View.VISIBLE, view(exit, "ll_copy").getVisibility());
        // With the image present, it becomes the background of ll_exit_image.
        assertTrue(view(exit, "ll_exit_image").getBackground() instanceof BitmapDrawable);

        // Tapping the copy area puts the account alone on the clipboard.
        view(exit, "ll_copy").performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withoutImageTheCopyAreaIsGoneAndTheLabelFollowsTheKeyword() {
        Activity exit = openExitScreen("QQ 10086", "10086");
        // Without the image the copy area is GONE, though its label is still chosen; explanation
        // text with neither keyword gets the plain label.
        assertEquals(View.GONE, view(exit, "ll_copy").getVisibility());
        assertEquals("点击复制QQ号", copyLabel(exit));
        assertEquals("点击复制", copyLabel(openExitScreen("公众号 abc", "abc")));
    }

    @Test
    public void continueClosesOnlyTheExitScreen() {
        Activity exit = openExitScreen("", "");
        view(exit, "jh_quit_btn_continue").performClick();
        // Continue finishes only the exit screen; quit, below, finishes both.
        assertTrue(exit.isFinishing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void quitClosesBothAndTellsTheGame() {
        Activity exit = openExitScreen("", "");
        view(exit, "jh_quit_btn_quit").performClick();
        assertTrue(exit.isFinishing());
        assertTrue(game.isFinishing());
    }
}
