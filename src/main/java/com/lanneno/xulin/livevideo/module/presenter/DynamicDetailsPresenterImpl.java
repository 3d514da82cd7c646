/*
 * Loads one dynamic post with its paged data and runs the actions on it: like, cancel like,
 * comment and paid unlock. Each action reads its fields from DynamicDetailView and posts them
 * through ApiClient on the io scheduler. The response is observed on the main thread under the
 * view's bindToLife transformer, and its data goes to a view method before hideLoading. Offline,
 * every method only shows the no-internet string and starts nothing. subscribeEvent and
 * clearSubscriptions manage RxBus listeners keyed by this presenter.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.PostConditionTenBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.DynamicDetailView;

import java.util.HashMap;

/**
 * Presenter for DynamicDetailView. view.getDynamicId() supplies the target in every request. It
 * is optId for the detail load, targetId for like, unlike and comment, and the first argument of
 * the pay call. Like and unlike send type 1, and comments send type 3.
 */
public class DynamicDetailsPresenterImpl implements DynamicDetailsPresenter
{
    /**
     * Supplies every request field and receives every result; no response data is cached in the
     * presenter.
     */
    private final DynamicDetailView view;
    /**
     * Touched only by subscribeEvent and clearSubscriptions.
     */
    private final RxBus rxManager;

    public DynamicDetailsPresenterImpl(DynamicDetailView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    @Override
    public void attach(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();

            // The list is ordered by create_time with asc set to 0. The nested ConditionBean is
            // attached with no fields set, so the only id in the body is optId.
            PostConditionTenBean conditionTenBean=new PostConditionTenBean();
            conditionTenBean.setAsc(0);
            conditionTenBean.setOrderBy("create_time");
            PostConditionTenBean.ConditionBean conditionBean=new PostConditionTenBean.ConditionBean();
            conditionTenBean.setCondition(conditionBean);
            HashMap<String,Object> map=new HashMap<>();
            map.put("optId",view.getDynamicId());
            // page is converted with String.valueOf, so a page of 2 is sent as "2". pageSize is
            // likewise the text "20".
            map.put("page",String.valueOf(view.getPageNumber()));
            map.put("pageSize","20");
            map.put("condition",conditionTenBean);
            ApiClient.getInstance(true)
                    .getApi()
                    .getDynamicDetails(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicDetailsBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicDetailsBean> dynamicDetailsBean) {
                            view.showDynamicDetail(dynamicDetailsBean.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // A failed load only shows the message; unlike the comment presenter's
                            // attach, there is no showLoading2 call.
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            // hideLoading repeats in every callback, so the indicator clears
                            // whichever one BaseSubScriber delivers.
                            view.hideLoading();

                        }

                    }));
        }
        else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void like(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            // uid comes from getCurrentUserId and buyId from getAuthorId. unlikeDynamic sends
            // neither and uses "id" from getLikeId instead.
            map.put("uid",view.getCurrentUserId());
            map.put("targetId",view.getDynamicId());
            // type 1 is the value sent for the post itself; the comment presenter sends 2 for
            // comments and 3 for replies.
            map.put("type",1);
            map.put("buyId",view.getAuthorId());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsLike(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicDetailsBean.LikeListBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicDetailsBean.LikeListBean> dynamicDetailsBean) {
                            // The like result is a LikeListBean for showLikeList. cancelLike gets
                            // the same type back but passes it to updateLikeList.
                            view.showLikeList(dynamicDetailsBean.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }
    @Override
    public void cancelLike(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();

            HashMap<String,Object> map=new HashMap<>();
            // getLikeId names the like record. For a post id of 7 and a like id of 15, the body is
            // {id: 15, type: 1, targetId: 7}.
            map.put("id",view.getLikeId());
            map.put("type",1);
            map.put("targetId",view.getDynamicId());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsUnLike(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<DynamicDetailsBean.LikeListBean>>(){
                        @Override
                        public void onSuccess(HttpResult<DynamicDetailsBean.LikeListBean> dynamicDetailsBean) {
                            view.updateLikeList(dynamicDetailsBean.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * The comment body repeats uid and targetId from the like request. The reply fields replyId,
     * replyName and replyImg come from getAuthorId, getAuthorName and getAuthorAvatar.
     */
    @Override
    public void sendComment(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();

            HashMap<String,Object> map=new HashMap<>();
            map.put("uid",view.getCurrentUserId());
            map.put("targetId",view.getDynamicId());
            map.put("content",view.getContent());
            map.put("type",3);
            // uname and uimg come from getUserName and getUserAvatar. With the fields named above,
            // the body holds nine keys in all.
            map.put("uname",view.getUserName());
            map.put("uimg",view.getUserAvatar());
            map.put("replyId",view.getAuthorId());
            map.put("replyName",view.getAuthorName());
            map.put("replyImg",view.getAuthorAvatar());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsComment(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>(){
                        @Override
                        public void onSuccess(HttpResult<Boolean> followResponse) {
                            // The Boolean returned by the comment call is reported through
                            // showFollowResult, and hideLoading comes after it.
                            view.showFollowResult(followResponse.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * The pay target is passed twice: getDynamicId as a separate first argument, and
     * getAuthorId as targetId in the body. goldNum is view.getPrice() unchanged.
     */
    @Override
    public void unlockDynamic(Context context)
    {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            map.put("uid",view.getCurrentUserId());
            map.put("targetId",view.getAuthorId());
            // goldNum is put in exactly as getPrice returns it. For a price of 30, the body is
            // uid, targetId and goldNum 30.
            map.put("goldNum",view.getPrice());
            ApiClient.getInstance(true)
                    .getApi()
                    .setDynamicDetailsVideoOrPhotoPay(view.getDynamicId(),map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<BalanceBean>>(){
                        @Override
                        public void onSuccess(HttpResult<BalanceBean> payForVideo) {
                            // The returned BalanceBean goes to showBalance; a failed payment only
                            // reaches showError.
                            view.showBalance(payForVideo.getData());
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    /**
     * Subscribes to bus events of type T and logs stream errors with Logger.e instead of passing
     * them on. The disposable is filed under this presenter until clearSubscriptions releases it.
     */
    @Override
    public <T> void subscribeEvent(Class<T> type, io.reactivex.functions.Consumer<T> next) {
        io.reactivex.disposables.Disposable disposable = rxManager.subscribe(type, next, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable)  throws Exception
            {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        rxManager.addSubscription(this, disposable);
    }

    /**
     * Drops every bus subscription filed under this presenter; in-flight network calls are left to
     * bindToLife.
     */
    @Override
    public void clearSubscriptions()
    {
        rxManager.unsubscribe(this);
    }
}
