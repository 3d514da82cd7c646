/*
 * Search screen for anchors with two lists: a two-column grid of anchors loaded when the screen
 * opens, and a one-column list of results for the typed keyword. Both loads go through the same
 * presenter.attach call. The loadingAnchors flag decides which list the next showAnchorInfoDetails
 * fills. A keyword typed while the first load is running is only stored, and searchPendingKeyword
 * sends it once that load succeeds or fails. Tapping an item in either list opens
 * AnchorDetailsActivity with that anchor's id.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.component.MainSearchActivityComponentImpl;
import com.lanneno.xulin.livevideo.di.MainSearchModule;
import com.lanneno.xulin.livevideo.module.adapter.MainSearchAnchorAdapter;
import com.lanneno.xulin.livevideo.module.adapter.MainSearchResultsAdapter;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.FilterContract;
import com.lanneno.xulin.livevideo.module.view.AnchorInfoDetailsView;
import com.lanneno.xulin.livevideo.widget.customview.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class MainSearchActivity extends BaseActivity<FilterContract> implements AnchorInfoDetailsView {

    @BindView(R.id.activity_main_search_recycleView)
    RecyclerView searchRecycleView;

    @BindView(R.id.activity_main_search_result_recycleView)
    RecyclerView searchResultRecycleView;

    @BindView(R.id.activity_main_search_tv_search)
    SearchEditText searchEditText;

    /**
     * Last non-empty search text, returned by getKeyword.
     */
    String keyword = "";
    List<AnchorInfoDetailsBean.RecordsBean> searchResults;
    List<AnchorInfoDetailsBean.RecordsBean> anchors;
    /**
     * True only while the initial anchor load is outstanding. It is set in loadInitialData and
     * cleared by the first response or error.
     */
    Boolean loadingAnchors = false;

    MainSearchResultsAdapter searchResultsAdapter;
    MainSearchAnchorAdapter anchorAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolbarAndImageVisibility();
        // Anchors are shown two per row and search results one per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        searchRecycleView.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchResultRecycleView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initInjector() {
        MainSearchActivityComponentImpl.builder().
                appComponent(getAppComponent()).
                mainSearchModule(new MainSearchModule(this)).
                build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.
                with(this).titleBar(R.id.activity_main_search_layout, false).transparentStatusBar().
                navigationBarColor(R.color.white_color).
                keyboardEnable(true).
                navigationBarDarkIcon(true).
                init();
    }

    @Override
    protected void initData() {
        // This must run before the adapters are built, because it creates the two lists they wrap.
        // Responses later clear and refill these same lists and then notify the adapters.
        loadInitialData();
        anchorAdapter = new MainSearchAnchorAdapter(this, R.layout.layout_item_main_search_anchor_info, anchors);
        searchRecycleView.setAdapter(anchorAdapter);
        anchorAdapter.setOnItemClickListener((adapter1, view, position) -> onAnchorItemClick(adapter1, view, position));
        searchResultsAdapter = new MainSearchResultsAdapter(this, R.layout.layout_item_black_list_item, searchResults);
        searchResultRecycleView.setAdapter(searchResultsAdapter);
        searchResultsAdapter.setOnItemClickListener((adapter, view, position) -> onSearchResultClick(adapter, view, position));
        // Every non-empty text change starts a new request once the initial anchor list has arrived.
        searchEditText.setOnTextChangedListener(s -> searchAnchors(s));
    }

    /**
     * turn to AnchorDetailsActivity
     */
    private void onAnchorItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        // position indexes anchors, the list behind the grid adapter. The details screen gets
        // sourceType 0 and the id under "anchorIds", inside the "anchor_info_details" bundle.
        bundle.putInt("anchorIds", anchors.get(position).getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    /**
     * turn to AnchorDetailsActivity
     */
    private void onSearchResultClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, AnchorDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", 0);
        // Same extras as onAnchorItemClick, but the id comes from searchResults.
        bundle.putInt("anchorIds", searchResults.get(position).getId());
        intent.putExtra("anchor_info_details", bundle);
        startActivity(intent);
    }

    /**
     * search result
     */
    private void searchAnchors(String search_content) {
        // Clearing the box sends nothing and keeps the previous keyword.
        if (!TextUtils.isEmpty(search_content)) {
            keyword = search_content;
            // Uses the same presenter call as the initial load. With loadingAnchors false, the
            // response fills the results list, and getKeyword supplies the keyword.
            if (!loadingAnchors) {
                mPresenter.attach(this);
            }
        }
    }

    /**
     * init data
     */
    private void loadInitialData() {
        searchResults = new ArrayList<>();
        anchors = new ArrayList<>();
        // Set before attaching so that the response goes to the anchor grid.
        loadingAnchors = true;
        mPresenter.attach(this);
    }

    @Override
    public void showError(String msg) {
        showErrorIconToast(XLApplication.getInstance(), msg);
        // A failed initial load still clears the flag and sends any keyword typed in the meantime.
        // A failed search changes nothing else.
        if (loadingAnchors) {
            loadingAnchors = false;
            searchPendingKeyword();
        }
    }

    @Override
    public void showAnchorInfoDetails(List<AnchorInfoDetailsBean.RecordsBean> records) {
        //fill data
        if (loadingAnchors) {
            loadingAnchors = false;
            anchors.clear();
            anchors.addAll(records);
            anchorAdapter.notifyDataSetChanged();
            searchPendingKeyword();
        } else {
            searchResults.clear();
            searchResults.addAll(records);
            searchResultsAdapter.notifyDataSetChanged();
        }
    }

    private void searchPendingKeyword() {
        // Nothing is sent when no keyword was typed during the initial load.
        if (!TextUtils.isEmpty(keyword)) {
            mPresenter.attach(this);
        }
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLApplication.getInstance().removeActivity(this);
    }
}
