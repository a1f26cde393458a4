/*
 * Builds the exit-confirmation screen and turns its button presses into resuming or quitting the
 * game. onCreateView inflates the layout and tries to load a saved exit image as the background of
 * the image area. Whether that file exists decides if the account-copy area is shown. The view
 * reads a stored account and explanation from SharedPreferences, highlights the account inside the
 * explanation, and lets the copy area put the account on the clipboard. Continue and quit share
 * one click listener, and quitting reports QUIT_GAME through the inherited callback.
 */
package com.brivovex.sdk.union.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivovex.sdk.union.UnionSDK;
import com.norteria.sdkpubliclib.api.Constants;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

public class QuitFragment extends BaseFragment {
    private Button btnContinuGame;
    private Button btnQuitGame;
    private static String webUrl;

    private TextView tv_hint;
    private TextView tv_copy;
    private static String imageUrl;

    private ImageView iv_AD_Image;

    private TextView tv_Quit_Text;

    private LinearLayout ll_exit_image;
    private FrameLayout ll_copy;

    private LinearLayout yw_linearLayout1;

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout and view ids are looked up by name through getIdentifier in the host
        // activity's package, so these resources must ship with the app under exactly these names.
        View view = inflater.inflate(getResources().getIdentifier("iyw_fragment_quit", "layout", activity.getPackageName()), container, false);
        btnContinuGame = view.findViewById(getResources().getIdentifier("jh_quit_btn_continue", "id", activity.getPackageName()));
        btnQuitGame = view.findViewById(getResources().getIdentifier("jh_quit_btn_quit", "id", activity.getPackageName()));

        tv_hint = view.findViewById(getResources().getIdentifier("tv_hint", "id", activity.getPackageName()));
        tv_copy = view.findViewById(getResources().getIdentifier("tv_copy", "id", activity.getPackageName()));
        ll_copy = view.findViewById(getResources().getIdentifier("ll_copy", "id", activity.getPackageName()));

        yw_linearLayout1 = view.findViewById(getResources().getIdentifier("yw_linearLayout1", "id", activity.getPackageName()));

        ll_exit_image = view.findViewById(getResources().getIdentifier("ll_exit_image", "id", activity.getPackageName()));

        String filePath = activity.getFilesDir().getAbsolutePath();

        // The optional exit image is read from exitImage/exitImage.png under the app's internal
        // files directory, and its presence decides whether the copy area is shown.
        try (FileInputStream in = new FileInputStream(filePath+"/exitImage/exitImage.png")) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);

            ll_copy.setVisibility(View.VISIBLE);
            ll_exit_image.setBackground(drawable);
        }catch (FileNotFoundException e){

            // Without the image, the copy area is hidden and 140 pixels of vertical padding are
            // added above and below the content instead.
            ll_copy.setVisibility(View.GONE);
            yw_linearLayout1.setPadding(0,140,0,140);
            //隐藏ll_copy
            e.printStackTrace();
        } catch (IOException e) {
            // Other read or close failures are only logged, which leaves the copy area at its
            // layout-defined visibility.
            e.printStackTrace();
        }



        // Both values default to empty strings when their keys are absent.
        SharedPreferences sp = activity.getSharedPreferences("NorteriaConfig", Context.MODE_PRIVATE);
        String account = sp.getString("exit_account","");
        String explain = sp.getString("exit_explain","");
        // The copy label keeps its layout text unless an explanation is stored.
        if (!TextUtils.isEmpty(explain)){
            tv_copy.setText(getHintText(explain));
            tv_copy.setTextColor(0xFFFF0000);
        }

        // For example, the explanation "Add abc123 now" with account "abc123" gives mStart 4 and
        // mEnd 10, so characters 4 to 9 are drawn opaque yellow. Without a match, the text is
        // shown plain.
        if (explain.contains(account)){
            int mStart = explain.indexOf(account);
            int mEnd   = mStart + account.length();
            SpannableStringBuilder style = new SpannableStringBuilder(explain);
            style.setSpan(new ForegroundColorSpan(0xFFFFFF00), mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_hint.setText(style);

        } else {
            tv_hint.setText(explain);
        }

        btnContinuGame.setOnClickListener(noDoubleClickListener);
        btnQuitGame.setOnClickListener(noDoubleClickListener);

        // Copying uses the account read above, captured when the view is created, so later
        // preference changes do not reach this listener.
        ll_copy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                ClipData clipData = ClipData.newPlainText("text", account);
                cmb.setPrimaryClip(clipData);
                Toast.makeText(activity,"复制成功",Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }


    /**
     * Both buttons share this listener, which dispatches by view id. Continue only finishes the
     * hosting activity and reports nothing through the callback.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == btnContinuGame.getId()) {
                activity.finish();
            } else if (id == btnQuitGame.getId()) {
                // The float widget is closed before finishing, and the callback reports QUIT_GAME
                // with an empty JSON object after the activity finish is requested.
                UnionSDK.getInstance().onCloseFloatWidget();
                activity.finish();
                callback.onFinished(Constants.User.QUIT_GAME, new JSONObject());
            } else if (id == iv_AD_Image.getId()){
                Uri uri = Uri.parse(webUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                activity.startActivity(intent);
            }
        }
    };

    /**
     * Chooses the copy label from keywords in the explanation. The first keyword tested wins, and
     * text matching neither keyword gets the generic label.
     */
    private String getHintText(String explain) {
        if (explain.contains("微信")){
            return "点击复制微信号";
        }else if (explain.contains("QQ")){
            return "点击复制QQ号";
        }
        return "点击复制";
    }

    /**
     * Stores the value in a static field, so it is shared by every instance of this fragment.
     */
    public static void setImageUrl(String dongImageUrl) {
        imageUrl = dongImageUrl;
    }

}
