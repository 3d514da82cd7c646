/*
 * Binds MainSearchActivity's three view fields to the views with their ids, using Butter Knife's
 * internal Utils, which throws if a view is missing or of the wrong type. It registers no click
 * listeners. unbind clears the fields once and then lets the base binding clean up.
 */
package com.lanneno.xulin.livevideo.module.activity.hot;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity_ViewBinding;
import com.lanneno.xulin.livevideo.widget.customview.SearchEditText;

public class MainSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainSearchActivity target;

    @UiThread
    public MainSearchActivity_ViewBinding(MainSearchActivity target, View view) {
        super(target, view);
        this.target = target;

        target.searchRecycleView = Utils.findRequiredViewAsType(view, R.id.activity_main_search_recycleView,
                "field 'searchRecycleView'", RecyclerView.class);
        target.searchResultRecycleView = Utils.findRequiredViewAsType(view, R.id.activity_main_search_result_recycleView,
                "field 'searchResultRecycleView'", RecyclerView.class);
        target.searchEditText = Utils.findRequiredViewAsType(view, R.id.activity_main_search_tv_search,
                "field 'searchEditText'", SearchEditText.class);
    }

    @Override
    public void unbind() {
        MainSearchActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchRecycleView = null;
        target.searchResultRecycleView = null;
        target.searchEditText = null;

        // The base binding's cleanup runs only after this class's fields have been cleared.
        super.unbind();
    }
}
