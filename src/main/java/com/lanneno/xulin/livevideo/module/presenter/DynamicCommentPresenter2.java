/*
 * Lists the comments on one dynamic post and likes or unlikes a single comment. The view supplies
 * every id (user, post, comment, comment author, like) and the page number. It receives the
 * comment list, or the like record, back. Each request checks the network, shows a loading
 * indicator and hides it in each callback. Like and unlike both send type 2 with the comment id as
 * targetId, and both return a LikeBean. The event-bus methods register disposables under this
 * presenter so clearSubscriptions can pass the same key to the bus.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionTenBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.CommentView;

import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DynamicCommentPresenter2 implements CommentPresenter {

    /**
     * The view is the source of all ids and the page number, and the target for comments, like
     * results, errors and loading state.
     */
    private final CommentView view;
    /**
     * This event bus is used only by subscribeEvent and clearSubscriptions.
     */
    private final RxBus repository;

    public DynamicCommentPresenter2(CommentView view, RxBus repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Nothing to prepare here: the screen calls getComments.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void getComments(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            // The condition bean is left empty. The query is narrowed only by sort order
            // (create_time with asc 0), paging and the post id sent as optId.
            PostConditionTenBean type = new PostConditionTenBean();
            type.setAsc(0);
            type.setOrderBy("create_time");
            PostConditionTenBean.ConditionBean conditionBean = new PostConditionTenBean.ConditionBean();
            type.setCondition(conditionBean);

            HashMap<String, Object> map = new HashMap<>();
            map.put("optId", view.getDynamicId());
            // The page number comes from the view, which must advance it to load more. pageSize is
            // the string "20", twice the size the other lists here use.
            map.put("page", view.getPage());
            map.put("pageSize", "20");
            map.put("condition", type);

            // The user id travels as its own argument to the API call, separate from the map.
            ApiClient.getInstance(true).getApi().getDynamicDetailsCommentList(view.getUserId(), map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<List<DynamicDetailsBean.CommentDTOSBean>>>() {
                        @Override
                        public void onSuccess(HttpResult<List<DynamicDetailsBean.CommentDTOSBean>> list) {
                            // Unlike the other lists, the response data is itself the list of
                            // comments, and it is handed to the view as is.
                            view.showComments(list.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
                            view.hideLoading();
                            // onRequestFinished runs on the error and finish paths, after
                            // hideLoading, and not after onSuccess.
                            view.onRequestFinished();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                            view.onRequestFinished();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void likeComment(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> map = new HashMap<>();
            // uid is the acting user, targetId the comment and buyId the comment's author. type 2
            // is the same constant that unLikeComment sends.
            map.put("uid", view.getUserId());
            map.put("targetId", view.getCommentId());
            map.put("type", 2);
            map.put("buyId", view.getCommentAuthorId());

            ApiClient.getInstance(true).getApi().setDynamicDetailsCommentLike(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean> likeBean) {
                            // The LikeBean from the server goes to showLike. unLikeComment later
                            // sends view.getLikeId(), so the view must keep whatever like id it
                            // needs for that call.
                            view.showLike(likeBean.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading is repeated in each callback, so the indicator is
                            // dismissed whichever of them BaseSubScriber invokes.
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void unLikeComment(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();

            HashMap<String, Object> map = new HashMap<>();
            // Unlike is addressed by like id plus targetId. Like instead sends uid, targetId
            // and buyId.
            map.put("id", view.getLikeId());
            map.put("type", 2);
            map.put("targetId", view.getCommentId());

            // Unlike also answers with a LikeBean, which is passed to showUnlike.
            ApiClient.getInstance(true).getApi().setDynamicDetailsCommentUnLike(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean>>() {
                        @Override
                        public void onSuccess(HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean> likeBean) {
                            view.showUnlike(likeBean.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String message) {
                            view.showError(message);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
        // Bus errors are logged as strings, and onNext reaches the bus as given.
        Disposable disposable = repository.subscribe(eventType, onNext, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.e(throwable.toString());
            }
        });
        // The presenter is the key, matching the one clearSubscriptions passes to
        // repository.unsubscribe.
        repository.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Call this when the view is torn down, so no bus subscription made through subscribeEvent
        // stays registered under this presenter.
        repository.unsubscribe(this);
    }
}
