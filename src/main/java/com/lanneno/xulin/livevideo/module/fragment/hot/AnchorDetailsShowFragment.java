/*
 * Displays an anchor's album as a two-column grid inside the anchor details screen, with no
 * presenter of its own. newInstance packs the image list and a tag into arguments, and onCreate
 * reads them. initViews sets up the grid and the empty-state image, and initData attaches the
 * adapter and the spacing. A tap opens PhotoOrVideoLookUpActivity with either the whole image list
 * and the tapped position, or one video path, depending on the tapped URL's ending.
 */
package com.lanneno.xulin.livevideo.module.fragment.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseFragment;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.module.activity.me.PhotoOrVideoLookUpActivity;
import com.lanneno.xulin.livevideo.module.adapter.AnchorDetailsShowFragmentItemAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.utils.dividing.MDGridRvDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播详情界面  - 秀场
 */
public class AnchorDetailsShowFragment extends BaseFragment {
    @BindView(R.id.fragment_anchor_details_show_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_anchor_details_show_image)
    ImageView mImage;

    /**
     * Album entries from the "param1" argument; both the adapter and onItemClick read this same
     * list, so a tapped position indexes it directly.
     */
    private List<AnchorInfoDetailsBean.RecordsBean.ImgBean> imageList;
    private String tag;

    public static AnchorDetailsShowFragment newInstance(ArrayList<AnchorInfoDetailsBean.RecordsBean.ImgBean> albumList, String tag) {
        AnchorDetailsShowFragment fragment = new AnchorDetailsShowFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param1",albumList);
        args.putString("param2",tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageList = getArguments().getParcelableArrayList("param1");
            tag = getArguments().getString("param2");
        }

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_details_show;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The placeholder shows when the list is null or has no entries and is hidden otherwise;
        // the list does not change after onCreate, so this is decided once.
        if (imageList!=null&&!imageList.equals("")&&imageList.size()>0){
            mImage.setVisibility(View.GONE);
        }else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white_color).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void initData() {
        AnchorDetailsShowFragmentItemAdapter anchorAblumFragmentItemAdapter = new AnchorDetailsShowFragmentItemAdapter(getActivity(),R.layout.layout_item_anchor_details_show,imageList);
        mRecyclerView.setAdapter(anchorAblumFragmentItemAdapter);
        // Passes 3dp, converted to pixels for the current screen, as the left and right values of
        // the grid divider.
        int decorationLeft = dpToPx(3);
        int decorationRight = dpToPx(3);
        mRecyclerView.addItemDecoration(new MDGridRvDividerDecoration(decorationLeft,decorationRight));

        anchorAblumFragmentItemAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));
    }
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The suffix test is case-sensitive: ".../a.png" takes the image branch, while ".../a.jpg"
        // or ".../a.PNG" goes to the video branch.
        if (imageList.get(position).getImgUrl().endsWith(".png")){
            List<String> stringList=new ArrayList<>();
            // Every album URL goes into the list, including non-png ones, so
            // imageDetailsPathPosition still points at the tapped entry.
            for (int i=0;i<imageList.size();i++){
                stringList.add(imageList.get(i).getImgUrl());
            }

            bundle.putString("imageDetailsPath", imageList.get(position).getImgUrl());
            bundle.putStringArrayList("imageDetailsPathList", (ArrayList<String>) stringList);
            bundle.putInt("imageDetailsPathPosition",position);
            bundle.putString("videoDetailsPath", "");
            bundle.putInt("imageDetailsType",1);
        }else {
            // Video branch: the image path is left empty, the URL goes in videoDetailsPath, and
            // imageDetailsType is 0 rather than 1.
            bundle.putString("imageDetailsPath", "");
            bundle.putString("videoDetailsPath", imageList.get(position).getImgUrl());
            bundle.putInt("imageDetailsType",0);
        }
        startActivity(new  Intent(getActivity(),PhotoOrVideoLookUpActivity.class)
                .putExtra("imageDetailsBundle",bundle));
    }
    /**
     * applyDimension multiplies dp by the display density and the cast truncates: 3dp at density
     * 2.0 gives 6px, and at 2.75 gives 8.25, which becomes 8.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    @Override
    public void showError(String error) {
        // Shows the error as an error-icon toast, using the application instance as the context.
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    /**
     * Left empty because this fragment builds no component and injects nothing.
     */
    @Override
    protected void initInjector() {

    }
}
