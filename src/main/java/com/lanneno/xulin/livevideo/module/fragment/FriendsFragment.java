/*
 * Shows a single friends text whose content is the two string arguments joined together.
 * newInstance packs the strings into the arguments Bundle, onCreate copies them into fields, and
 * initViews writes them to the bound TextView, so the arguments must be set before the fragment is
 * created for the text to show. There is no injector, presenter or data loading here, and errors
 * appear as an icon toast.
 */
package com.lanneno.xulin.livevideo.module.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class FriendsFragment extends BaseFragment {
    @BindView(R.id.tv_friends)
    TextView tvFriends;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them later.
     * Parameters therefore travel through newInstance and the arguments Bundle rather than through
     * constructor arguments.
     */
    public FriendsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FriendsFragment.
     */
    public static FriendsFragment newInstance(String param1, String param2) {
        FriendsFragment fragment = new FriendsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments stored on the fragment are kept when it is recreated, which is why onCreate
        // reads them back from here instead of from fields.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment was built with the plain constructor,
        // both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Java string concatenation turns null into the text "null", so with no arguments the view
        // reads "nullnull". With "a" and "b" it reads "ab".
        tvFriends.setText(mParam1+mParam2);

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Runs after the base setup, then overrides it with dark status bar text, a white
        // navigation bar and dark navigation icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)        //状态栏字体深色
                .navigationBarColor(R.color.white_color)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void showError(String msg) {
        // The toast gets the application instance as its context rather than the hosting activity.
        showErrorIconToast(XLApplication.getInstance(), msg);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }
}
