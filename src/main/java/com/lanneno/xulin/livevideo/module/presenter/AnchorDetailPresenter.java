/*
 * Drives an anchor detail screen: it loads the anchor's details, follows, unfollows or blocks that
 * anchor, checks the anchor's status and the current user's connect permission, and loads user
 * info. Each action checks the view's network flag and shows loading. It then runs its API call on
 * the IO scheduler and delivers on the Android main thread through the view's bindToLife
 * transformer. The result or error message goes back to the view; without network only the
 * no-internet string resource is shown. All ids come from view getters at call time. Event
 * subscriptions go through the shared RxBus under this presenter as key and are removed together
 * by clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.AnchorDetailView;

import java.util.HashMap;

public class AnchorDetailPresenter implements AnchorDetailsPresenter {

    /**
     * The only source of ids and the only receiver of results; no id is cached here, so each
     * action reads getAnchorId and getCurrentUserId afresh.
     */
    private final AnchorDetailView view;
    private final RxBus bus;

    /**
     * Only stores the two collaborators; no request runs until attach or one of the action methods
     * is called.
     */
    public AnchorDetailPresenter(AnchorDetailView view, RxBus bus) {
        this.view = view;

        this.bus = bus;
    }

    @Override
    public void attach(Context context) {
        // attach itself fires the detail request, so every call to it issues a new load.
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // The value from getAnchorId is the first argument of every request in this class.
            // It is also targetId in the follow, unfollow and block bodies, so changing what it
            // returns changes all of them.
            ApiClient.getInstance(true).getApi().getAnchorInfoDetails(view.getAnchorId(),view.getSourceType())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<AnchorInfoDetailsBean.RecordsBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorInfoDetailsBean.RecordsBean> data) {
                            // Loading is hidden before the record bean is handed over, so
                            // showAnchorDetails runs with the indicator already gone.
                            view.hideLoading();
                            view.showAnchorDetails(data.getData());
                        }

                        // Every onError in this class shows errorMsg as given and ignores
                        // errorCode.
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            // context.getString reads the same no-internet resource that getResources().getString
            // would.
            view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void followAnchor(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            // Follow, unfollow and block all send the same two-field body: uid from getCurrentUserId
            // and targetId from getAnchorId, both as decimal strings. Change one body and the
            // other two must change with it.
            HashMap<String, String> map = new HashMap<>();
            // String.valueOf gives decimal text, so a current user id of 1024 and an anchor id of
            // 77 produce uid "1024" and targetId "77".
            map.put("uid", String.valueOf(view.getCurrentUserId()));
            map.put("targetId", String.valueOf(view.getAnchorId()));
            ApiClient.getInstance(true).getApi().setAnchorDetailsAttention(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            // The Boolean in the response is not read; the view hears of success
                            // only through hideLoading2, before the main indicator is hidden.
                            view.hideLoading2();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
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
    public void unfollowAnchor(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(view.getCurrentUserId()));
            map.put("targetId", String.valueOf(view.getAnchorId()));
            // Same uid/targetId body as followAnchor, sent to the unattention endpoint; the
            // Boolean result is again not read.
            ApiClient.getInstance(true).getApi().setAnchorDetailsUnAttention(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            view.onFollowSuccess();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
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
    public void pullBlack(Context context) {
        if (view.isNetworkAvailable()) {
            view.showLoading();
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", String.valueOf(view.getCurrentUserId()));
            map.put("targetId", String.valueOf(view.getAnchorId()));
            // Same body again, sent to the block endpoint; any successful response is handled
            // without looking at its Boolean.
            ApiClient.getInstance(true).getApi().setAnchorDetailsPullBlack(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<Boolean>>() {
                        @Override
                        public void onSuccess(HttpResult<Boolean> data) {
                            view.onFollowFailed();
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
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
    public void checkAnchorStatus(Context context,int rosition) {
        if (this.view.isNetworkAvailable()) {
            this.view.showLoading();
            // Only the anchor id is sent. rosition is captured by the callback and handed back
            // unchanged, so a call with 3 ends in showAnchorStatus(status, 3).
            ApiClient.getInstance(true).getApi().getAnchorStatus(this.view.getAnchorId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(this.view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<AnchorStatusBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AnchorStatusBean> data) {
                            view.showAnchorStatus(data.getData(),rosition);
                            view.hideLoading();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            this.view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void checkConnectAuthority(Context context,int position) {
        if (this.view.isNetworkAvailable()) {
            this.view.showLoading();
            // Arguments go in the order: anchor id, then current user id. position is only
            // passed back to showConnectAuthority.
            ApiClient.getInstance(true).getApi().setConnectAisleAuthority(this.view.getAnchorId(),this.view.getCurrentUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(this.view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<ConnectAisleAuthorityBean>>() {
                        @Override
                        public void onSuccess(HttpResult<ConnectAisleAuthorityBean> data) {
                            // As in attach, loading is hidden before the result and position reach
                            // showConnectAuthority.
                            view.hideLoading();
                            view.showConnectAuthority(data.getData(),position);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            this.view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public void loadUserInfo(Context context,int rosition) {
        if (this.view.isNetworkAvailable()) {
            this.view.showLoading();
            // getUserInfo takes no arguments, so this class does not choose which user comes back;
            // rosition is only carried through to showUserInfo.
            ApiClient.getInstance(true).getApi().getUserInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(this.view.bindToLife())
                    .subscribe(new BaseSubScriber<>(new ResponseCallback<HttpResult<UserInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<UserInfo> data) {
                            view.showUserInfo(data.getData(),rosition);
                            view.hideLoading();

                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            view.showError(errorMsg);
                            view.hideLoading();
                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();
                        }
                    }));
        } else {
            this.view.showError(context.getString(R.string.tv_toash_no_internet));
        }
    }

    @Override
    public <T> void subscribeEvent(Class<T> eventClass, io.reactivex.functions.Consumer<T> consumer) {
        // The error handler passed here only logs throwable.toString() through Logger.e.
        io.reactivex.disposables.Disposable disposable = this.bus.subscribe(eventClass, consumer, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logError(throwable);
            }

            public void logError(Throwable throwable) throws Exception {
                com.orhanobut.logger.Logger.e(throwable.toString());
            }
        });
        // Keyed by this presenter so that clearSubscriptions can remove it along with every other
        // subscription made here.
        this.bus.addSubscription(this, disposable);
    }

    @Override
    public void clearSubscriptions() {
        // Removes all subscriptions registered under this presenter.
        this.bus.unsubscribe(this);
    }

}
