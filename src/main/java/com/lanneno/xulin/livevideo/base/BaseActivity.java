/*
 * Gives every screen a shared toolbar frame and loading dialog. onCreate sets the base toolbar
 * layout, inflates the subclass layout into its content area, binds views, then calls
 * initInjector, initImmersionBar, initViews and initData in that order. The toolbar helpers switch
 * which title texts and images are visible. onClick sends taps on them to the listeners a subclass
 * registers, except the back image, which finishes the activity. showLoading and hideLoading
 * manage one reusable StyledDialog with a spinning indicator. The other members forward to shared
 * helpers for toasts, network checks and Rx lifecycle binding.
 */
package com.lanneno.xulin.livevideo.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.component.AppComponent;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.NetworkUtils;
import com.lanneno.xulin.livevideo.widget.customview.StyledDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * T is the presenter type. mPresenter is only read here, in the loading dialog's dismiss listener,
 * so assigning it is left to subclasses.
 */
public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements BaseView {
    /**
     * Container inside base_toolbar_layout that receives the subclass layout from getLayoutId.
     */
    private LinearLayout viewContent;
    /**
     * These toolbar views are null until onCreate looks them up, so no toolbar setter may run
     * before super.onCreate.
     */
    public Toolbar toolbar;
    public ImageView img_main, base_img_next, base_img_back;
    private TextView tvTitle, tv_right, tv_left;
    BaseActivity activity;
    /**
     * Created lazily by showLoading, and rebuilt whenever it is found not showing.
     */
    public StyledDialog customDialog;
    AVLoadingIndicatorView loadingIndicator;
    protected T mPresenter;

    /**
     * Layout inflated into viewContent under the shared toolbar; it does not replace the whole
     * content view.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化Dagger2注入
     */
    protected abstract void initInjector();

    /**
     * 初始化控件
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /*
     * 初始化状态栏控件
     */
    protected void initImmersionBar() {
        // The toolbar is painted main_color, then ImmersionBar.titleBar pads it below the status
        // bar. This relies on onCreate having already found the toolbar.
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color));
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.login_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * 逻辑流程
     */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //由窗口绘制系统栏背景
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The base layout is set first. The subclass layout is added inside it at viewContent
        // further down, rather than replacing it.
        setContentView(R.layout.base_toolbar_layout);
        XLApplication.getInstance().addActivity(this);
        toolbar = findViewById(R.id.toolbar);
        img_main = findViewById(R.id.base_toolbar_layout_img_main);//图片(不显示标题栏)
        base_img_back = findViewById(R.id.base_toolbar_layout_img_back);
        base_img_next = findViewById(R.id.base_toolbar_layout_img_next);
        tvTitle = findViewById(R.id.base_toolbar_layout_tv_title);
        tv_right = findViewById(R.id.base_toolbar_layout_tv_right);
        tv_left = findViewById(R.id.base_toolbar_layout_tv_left);
        // setSupportActionBar needs the toolbar found above. The built-in title is then turned off
        // because the title is shown through tvTitle instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        activity = this;
        viewContent = findViewById(R.id.base_toolbar_layout_viewContent);
        LayoutInflater.from(this).inflate(getLayoutId(), viewContent);
        // Binding must follow the inflation so the subclass's views exist and the @OnClick toolbar
        // handler gets attached.
        ButterKnife.bind(this);
        // Injection runs before initViews and initData so those hooks can already use injected
        // objects such as the presenter.
        initInjector();//初始化Dagger2注入
        //初始化状态栏控件
        initImmersionBar();
        initViews(savedInstanceState);//初始化控件
        initData();
    }


    /**
     * 共用部位：进度条,网络,绑定
     */
    @Override
    public void showLoading() {
        // A dialog that exists but is not showing is dropped, so the block below builds a fresh
        // one. A dialog that is showing is kept and reused.
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog = null;
        }
        if (customDialog == null) {
            customDialog = new StyledDialog(this, R.style.Translucent_NoTitle);
            View loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            loadingIndicator = loadingView.findViewById(R.id.indicator);
            customDialog.setContentView(loadingView);
            // Any key press, back included, dismisses the dialog, which is otherwise
            // non-cancelable. Returning false leaves the key event unconsumed.
            customDialog.setOnKeyListener((dialog, keyCode, event) -> {
                customDialog.dismiss();
                return false;
            });
            customDialog.setOnDismissListener(dialogInterface -> {
                if (mPresenter != null) {
                    bindToLife();
                }
            });
            // Dialog.create() exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                customDialog.create();
            }
            loadingIndicator.show();
        }
        customDialog.setCancelable(false);//用户不能点击取消
        // Showing is skipped while the activity is finishing, and a dialog already on screen is
        // not shown a second time.
        if (customDialog != null
                && !this.isFinishing()
                && !customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /*
     * 隐藏加载条
     */
    @Override
    public void hideLoading() {
        // Does nothing if no dialog exists or it is already hidden. Dismissing fires the dismiss
        // listener set in showLoading.
        if (customDialog != null && customDialog.isShowing()) {
            loadingIndicator.hide();
            customDialog.dismiss();
        }
    }

    /**
     * Application-wide Dagger component, for subclasses to build their injection in initInjector.
     */
    protected AppComponent getAppComponent() {
        return XLApplication.getAppComponent();
    }

    /**
     * Toast提示(success,error,info,warning,normal,tint)
     */
    public void showSuccessIconToast(Context mContext, String mString) {
        // Toasty success style with short duration and its icon shown. The sibling helpers differ
        // only in style or in passing caller-chosen values.
        es.dmoral.toasty.Toasty.success(mContext, mString, Toast.LENGTH_SHORT, true).show();
    }

    public void showErrorIconToast(Context mContext, String mString) {
        es.dmoral.toasty.Toasty.error(mContext, mString, Toast.LENGTH_SHORT, true).show();
    }

    public void showInfoIconToast(Context mContext, String mString) {
        es.dmoral.toasty.Toasty.info(mContext, mString, Toast.LENGTH_SHORT, true).show();
    }

    public void showWarningIconToast(Context mContext, String mString) {
        es.dmoral.toasty.Toasty.warning(mContext, mString, Toast.LENGTH_SHORT, true).show();
    }

    public void showNormalIconToast(Context mContext, String mString) {
        es.dmoral.toasty.Toasty.normal(mContext, mString).show();
    }

    public void showNormalToast(Context mContext, String mString, Drawable mDrawable) {
        es.dmoral.toasty.Toasty.normal(mContext, mString, mDrawable).show();
    }

    public void showCustomIconToast(Context mContext, String mString, Drawable mDrawable,
                                    int mColor, int mTextColor, int mDuration, boolean mWithIcon, boolean mShouldTint) {
        // All arguments go straight to Toasty.custom. mDuration takes a Toast duration such as
        // Toast.LENGTH_SHORT.
        es.dmoral.toasty.Toasty.custom(mContext, mString, mDrawable, mColor, mTextColor, mDuration, mWithIcon, mShouldTint).show();
    }

    public void showCustomToast(Context mContext, String mString, Drawable mDrawable,
                                int mColor, int mTextColor, int mDuration, boolean mWithIcon, boolean mShouldTint) {
        es.dmoral.toasty.Toasty.custom(mContext, mString, mDrawable, mColor, mTextColor, mDuration, mWithIcon, mShouldTint).show();
    }

    /**
     * 检查网络是否可用
     */
    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    @Override
    public <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindToLife() {
        // Delegates to RxLifecycle. A stream composed with the result ends at the teardown event
        // matching where it was subscribed, for example onDestroy if subscribed in onCreate.
        return bindToLifecycle();
    }

    /**
     * toolbar设置函数
     */
    //设置标题
    protected void setTitle(String title) {
        // Null or empty text is ignored and the previous title stays. The left and right text
        // setters behave the same way.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    //设置右边文字
    protected void setRightTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_right.setText(title);
        }
    }

    //设置左边文字
    protected void setLeftTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_left.setText(title);
        }
    }

    //设置图片显示隐藏(不显示标题栏)
    protected void setImage(int drawable) {
        // Image mode: the toolbar and its side controls are hidden and img_main shows the
        // resource. tvTitle and tv_left are not touched.
        toolbar.setVisibility(View.GONE);
        base_img_back.setVisibility(View.GONE);
        base_img_next.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        img_main.setVisibility(View.VISIBLE);
        // Glide loads the drawable resource id as a bitmap, showing no_image until it is ready.
        com.bumptech.glide.Glide.with(this).asBitmap().load(Integer.valueOf(drawable)).apply(new RequestOptions().placeholder(R.drawable.no_image)).into(img_main);
    }

    //左边显示图片
    public void setLeftImage(int drawable) {
        // Shows the toolbar with the back image and right text. tvTitle, tv_left and base_img_next
        // keep their current visibility.
        toolbar.setVisibility(View.VISIBLE);
        base_img_back.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        img_main.setVisibility(View.GONE);

        com.bumptech.glide.Glide.with(this).asBitmap().load(Integer.valueOf(drawable)).apply(new RequestOptions().placeholder(R.drawable.main_back)).into(base_img_back);
    }

    //右边显示图片
    public void setRightImage(int drawable) {
        toolbar.setVisibility(View.VISIBLE);
        base_img_next.setVisibility(View.VISIBLE);
        // The right image takes the place of the right text, so tv_right is hidden while
        // base_img_next is shown.
        tv_right.setVisibility(View.GONE);
        img_main.setVisibility(View.GONE);
        com.bumptech.glide.Glide.with(this).asBitmap().load(Integer.valueOf(drawable)).apply(new RequestOptions().placeholder(R.drawable.main_dynamic_list_item_add_img)).into(base_img_next);
    }

    /**
     * 关闭toolbar和img_main
     */
    public void setToolbarAndImageVisibility() {
        // Hides every toolbar element except tv_left, whose visibility is left as it was.
        toolbar.setVisibility(View.GONE);
        base_img_back.setVisibility(View.GONE);
        base_img_next.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        img_main.setVisibility(View.GONE);
    }

    /**
     * 右边两张图片的情况
     */
    public void setTwoImgDisplay() {
        toolbar.setVisibility(View.VISIBLE);
        base_img_back.setVisibility(View.VISIBLE);
        base_img_next.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        tv_left.setVisibility(View.GONE);
        img_main.setVisibility(View.GONE);
    }

    /**
     * Toolbar图片的点击事件
     */
    public void setOnRightTvListener(OnRightTvClickListener listener) {
        // One listener is kept per slot. A later call replaces the earlier one, and null removes
        // it.
        this.onRightTvListener = listener;
    }

    OnRightTvClickListener onRightTvListener;

    public interface OnRightTvClickListener {
        void onRightTvListener();
    }

    public void setOnRightImgListener(OnRightImgClickListener listener) {
        this.onRightImgListener = listener;
    }

    OnRightImgClickListener onRightImgListener;

    public interface OnRightImgClickListener {
        void onRightImgListener();
    }

    public void setOnLeftTvListener(OnLeftTvClickListener listener) {
        this.onLeftTvListener = listener;
    }

    OnLeftTvClickListener onLeftTvListener;

    public interface OnLeftTvClickListener {
        void onLeftTvClick();
    }

    /**
     * Toolbar按钮的点击事件
     */
    @OnClick({R.id.base_toolbar_layout_img_back, R.id.base_toolbar_layout_tv_left, R.id.base_toolbar_layout_tv_right, R.id.base_toolbar_layout_img_next})
    public void onClick(View view) {
        // Back always finishes the activity. The other three call their listener if one is set,
        // and otherwise do nothing.
        switch (view.getId()) {
            case R.id.base_toolbar_layout_img_back:
                finish();
                break;
            case R.id.base_toolbar_layout_img_next:
                if (onRightImgListener != null) {
                    onRightImgListener.onRightImgListener();
                }
                break;
            case R.id.base_toolbar_layout_tv_right:
                if (onRightTvListener != null) {
                    onRightTvListener.onRightTvListener();
                }
                break;
            case R.id.base_toolbar_layout_tv_left:
                if (onLeftTvListener != null) {
                    onLeftTvListener.onLeftTvClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加语言资源包
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before the activity uses it, so resources resolve in the language
        // MultiLanguageUtil supplies.
        super.attachBaseContext(com.finddreams.languagelib.MultiLanguageUtil.attachBaseContext(newBase));
    }
}
