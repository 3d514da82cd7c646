// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseQuickAdapter): a RecyclerView
// adapter over a list that inflates the item layout (or the MultiTypeDelegate's layout for the item's type),
// binds each item through convert, reports item clicks and child clicks (ids given to
// BaseViewHolder.addOnClickListener) and can scale rows in as they first appear.
package com.chad.library.adapter.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private boolean mOpenAnimation;
    private boolean mFirstOnly = true;
    private int mLastAnimatedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.getDefItemViewType(mData.get(position)) : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        int layoutId = mMultiTypeDelegate != null ? mMultiTypeDelegate.getLayoutId(viewType) : 0;
        if (layoutId == 0) {
            layoutId = mLayoutResId;
        }
        // Every holder is a plain BaseViewHolder cast to K, while the library builds the adapter's
        // declared holder subclass by reflection, so a subclass K is never actually created here.
        final K holder = (K) new BaseViewHolder(mLayoutInflater.inflate(layoutId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mOpenAnimation && (!mFirstOnly || position > mLastAnimatedPosition)) {
            AnimatorSet scale = new AnimatorSet();
            scale.playTogether(ObjectAnimator.ofFloat(holder.itemView, "scaleX", .5f, 1f),
                    ObjectAnimator.ofFloat(holder.itemView, "scaleY", .5f, 1f));
            scale.setDuration(300).start();
            mLastAnimatedPosition = position;
        }
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Rows scale in when they first appear; scale-in (2) is the only animation the app asks for. */
    public void openLoadAnimation(int animationType) {
        // The argument is ignored: every value gives the same half-size scale-in of 300 ms, where
        // the library chooses among alpha, scale and slide animations by it.
        this.mOpenAnimation = true;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.mFirstOnly = firstOnly;
    }

    /** The first count rows appear without the load animation. */
    public void setNotDoAnimationCount(int count) {
        mLastAnimatedPosition = count - 1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.mMultiTypeDelegate = multiTypeDelegate;
    }

    public final MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }
}
