package com.brivovex.sdk.union.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.norteria.sdkpubliclib.isdk.ICallback;

/**
 * Base of the union SDK's screens: the Activity that hosts the screen and the game's callback,
 * which the host hands in.
 */
public class BaseFragment extends Fragment {

    protected Activity activity;
    /**
     * The fragment does not set this itself. The host assigns it before attaching, as QuitActivity
     * does.
     */
    protected ICallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
    }
}
