/*
 * Helpers that let an Activity draw into the display cutout and hide the status and navigation
 * bars, plus static checks that report whether the device has a notch. The two instance methods
 * act on the Activity given to the constructor. openFullScreenModel also removes the title bar, so
 * it must run before the content view is set. openFullScreenModelResume skips that step and adds
 * layout-stable and immersive flags. Each static check returns false when its probe fails.
 */
package com.brivovex.h5sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brivovex.sdk.union.common.SdkInfo;

import java.lang.reflect.Method;

public class DisplayCutoutDemo {
    private Activity mAc;

    public DisplayCutoutDemo(Activity ac) {
        mAc = ac;
    }

    //全面屏代码示例
    public void openFullScreenModel() {
        //去掉标题栏
        mAc.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置刘海区域的显示方式：为“允许显示到刘海区域”
        // This field exists from API 28. It lets content draw under a cutout on the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = this.mAc.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            mAc.getWindow().setAttributes(lp);
        }

        //设置页面全屏并隐藏导航栏
        int option = mAc.getWindow().getDecorView().getSystemUiVisibility();
        // OR-ing onto the current visibility keeps flags already set on the decor view.
        // LAYOUT_FULLSCREEN lets content extend under the status bar, while FULLSCREEN and
        // HIDE_NAVIGATION hide both bars.
        option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        mAc.getWindow().getDecorView().setSystemUiVisibility(option);
    }

    public void openFullScreenModelResume() {
        //设置刘海区域的显示方式：为“允许显示到刘海区域”
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = mAc.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            mAc.getWindow().setAttributes(lp);
        }

        //设置页面延伸进小白条区域
        int option = mAc.getWindow().getDecorView().getSystemUiVisibility();
        // IMMERSIVE keeps the bars hidden while the user interacts. LAYOUT_STABLE with
        // LAYOUT_HIDE_NAVIGATION keeps the layout size fixed when the bars show or hide.
        option = option | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        mAc.getWindow().getDecorView().setSystemUiVisibility(option);
    }

    /**
     * 判断是否是刘海屏
     */
    public static boolean hasNotchInOppo(Context context) {
        // This is only a system-feature lookup, so it returns false on any device that does not
        // declare that feature.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断是否是刘海屏
     */
    public static boolean hasNotchInVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method[] methods = FtFeature.getDeclaredMethods();
            if (null == methods) {
                return ret;
            }
            // Only the first method whose name matches isFeatureSupport, ignoring case, is
            // invoked, statically, with the flag value. If no method matches, or the class cannot
            // be loaded, the result stays false.
            for (Method method : methods) {
                if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
                    int FLAG_NOTCH_SUPPORT = 0x00000020;
                    ret = (boolean) method.invoke(FtFeature, FLAG_NOTCH_SUPPORT);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断是否有刘海屏
     */
    public static boolean hasNotchInHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // getMethod throws NoSuchMethodException rather than returning null, so a missing
            // method lands in the catch and yields false.
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if (get != null) {
                ret = (boolean) get.invoke(HwNotchSizeUtil);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Android P新增刘海屏API
     */
    public static boolean hasNotchNormal(View decorView) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // getRootWindowInsets is null for a view that is not attached, and
                // getDisplayCutout is null when there is no cutout. Either case raises an
                // exception that is caught and gives false.
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                // The inset to check depends on the SdkInfo orientation. In sensor-portrait a
                // positive top inset means a notch; in every other orientation only the left inset
                // is checked.
                if (SdkInfo.getInstance().getOrientation()== ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT){
                    if (displayCutout.getSafeInsetTop() > 0) {
                        return true;
                    }
                }else{
                    if (displayCutout.getSafeInsetLeft() > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
