// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.util.MultiTypeDelegate):
// gives each item a view type and each view type its layout.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public final int getDefItemViewType(T item) {
        return getItemType(item);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    /** The layout registered for the type, or 0 when none was. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
