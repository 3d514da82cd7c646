// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar): a builder that, on init(), lays the window out
// under the status bar and sets the status/navigation bar colours, light-icon flags, hidden bars and soft
// input mode; title bars and status bar views get the status bar's height as top padding / height.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {

    private static final Set<View> PADDED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final Activity mActivity;
    private final Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private Integer mNavigationBarColor;
    private boolean mTransparentNavigationBar;
    private boolean mStatusBarDarkFont;
    private float mStatusBarDarkFontAlpha;
    private boolean mNavigationBarDarkIcon;
    private float mBarAlpha;
    private BarHide mBarHide = BarHide.FLAG_SHOW_BAR;
    private boolean mKeyboardEnable;
    private final List<View> mTitleBars = new ArrayList<>();

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, navigationBarColorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar transparentBar() {
        mStatusBarColor = Color.TRANSPARENT;
        mTransparentNavigationBar = true;
        return this;
    }

    /** Amount of black laid over both bar colours, 0 (none) to 1. */
    public ImmersionBar barAlpha(float alpha) {
        mBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /** Where the system can't draw dark status bar icons, the status bar is darkened by statusAlpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mStatusBarDarkFont = isDarkFont;
        mStatusBarDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon) {
        mNavigationBarDarkIcon = isDarkIcon;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        return titleBar(view, true);
    }

    public ImmersionBar titleBar(View view, boolean statusBarColorTransformEnable) {
        if (view != null) {
            mTitleBars.add(view);
        }
        return this;
    }

    public ImmersionBar titleBar(int viewId, boolean statusBarColorTransformEnable) {
        return titleBar(mActivity.findViewById(viewId), statusBarColorTransformEnable);
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /** Lets the window resize for the soft keyboard so inputs at the bottom stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        // Before Lollipop nothing is set here, while the library also handles KitKat by making the
        // bars translucent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int statusColor = ColorUtils.blendARGB(mStatusBarColor, Color.BLACK, mBarAlpha);
        if (mStatusBarDarkFont) {
            // Only the Android M flag gives dark status icons here. The library also tries some
            // vendors' ROM-specific calls before falling back to darkening by the alpha.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                statusColor = ColorUtils.blendARGB(statusColor, Color.BLACK, mStatusBarDarkFontAlpha);
            }
        }
        mWindow.setStatusBarColor(statusColor);
        if (mTransparentNavigationBar) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            mWindow.setNavigationBarColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.BLACK, mBarAlpha));
        } else if (mNavigationBarColor != null) {
            mWindow.setNavigationBarColor(ColorUtils.blendARGB(mNavigationBarColor, Color.BLACK, mBarAlpha));
        }
        if (mNavigationBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (mBarHide == BarHide.FLAG_HIDE_BAR) {
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (mBarHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        mWindow.getDecorView().setSystemUiVisibility(uiFlags);
        // This only sets adjustResize. The library instead watches the layout and pads the content
        // by the keyboard's height.
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        for (View titleBar : mTitleBars) {
            padTitleBar(mActivity, titleBar);
        }
    }

    /** Puts the fragment's title bar below the status bar. */
    public static void setTitleBar(Fragment fragment, View view) {
        if (fragment.getActivity() != null && view != null) {
            padTitleBar(fragment.getActivity(), view);
        }
    }

    /** Makes the view exactly as tall as the status bar. */
    public static void setStatusBarView(Fragment fragment, View view) {
        if (fragment.getActivity() == null || view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = statusBarHeight(fragment.getActivity());
        view.setLayoutParams(lp);
    }

    /** Top padding of the status bar's height, once per view; a view of fixed height grows by as much. */
    private static void padTitleBar(Activity activity, View view) {
        if (!PADDED.add(view)) {
            return;
        }
        int height = statusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
