/*
 * Runs the server calls behind the sign-in and VIP screen: sign-in, the sign-in record, the
 * sign-in record gift, the VIP product list and VIP recharge. Every method except attach checks
 * the network through SignInView, shows loading and sends one ApiClient request on the io
 * scheduler. That request is observed on the main thread under bindToLife, and its result goes to
 * a SignInView method. Offline, each method only shows the no-internet string. RxBus listeners
 * added by subscribeEvent are kept under this presenter until clearSubscriptions.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseSubScriber;
import com.lanneno.xulin.livevideo.base.ResponseCallback;
import com.lanneno.xulin.livevideo.bean.PostConditionVipBean;
import com.lanneno.xulin.livevideo.bean.SignInBean;
import com.lanneno.xulin.livevideo.bean.SignInDataBean;
import com.lanneno.xulin.livevideo.bean.VipListBean;
import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.http.ApiClient;
import com.lanneno.xulin.livevideo.http.HttpResult;
import com.lanneno.xulin.livevideo.module.view.SignInView;

import java.util.HashMap;

public class SignInPresenterImpl implements DoingsPresenter
{
    private final SignInView view;
    private final RxBus rxManager;

    public SignInPresenterImpl(SignInView view, RxBus rxManager) {
        this.view = view;
        this.rxManager = rxManager;
    }

    /**
     * Nothing to prepare here: the work runs in signIn.
     */
    @Override
    public void attach(Context context) {
    }

    @Override
    public void signIn(Context context)
    {
           if (view.isNetworkAvailable()){
               view.showLoading();
               // The argument 2 is passed to setSignIn as is. This call sends no user id, page or
               // body map.
               ApiClient.getInstance(true).getApi().setSignIn(2)
                       .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                       .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                       .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                       .compose(view.bindToLife())
                       .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<SignInBean>>()
                      {
                            @Override
                            public void onSuccess(HttpResult<SignInBean> signInBean) {
                                // The SignInBean is shown before hideLoading; on failure the
                                // server message is shown instead.
                                view.showSignIn(signInBean.getData());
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
               }
               else
                   {
                   view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
               }

    }


    /**
     * Fetches the sign-in record with no arguments and hands the SignInDataBean to showSignInData
     * unchanged.
     */
    @Override
    public void loadSignInData(Context context) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            ApiClient.getInstance(true)
                    .getApi()
                    .getSignInRecord()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<SignInDataBean>>(){
                        @Override
                        public void onSuccess(HttpResult<SignInDataBean> signInDataBean) {
                            view.showSignInData(signInDataBean.getData());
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
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }

    }

    @Override
    public void getSevenDayReward(Context context) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            ApiClient.getInstance(true)
                    .getApi()
                    .getSignInRecordGift()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Integer>>(){
                        @Override
                        public void onSuccess(HttpResult<Integer> days) {
                            // The raw Integer payload goes to showSignInDays; no reward object is
                            // built here.
                            view.showSignInDays(days.getData());
                            view.hideLoading();

                        }

                        @Override
                        public void onError(int code, String msg) {
                            view.showError(msg);
                            view.hideLoading();                        }

                        @Override
                        public void onFinish() {
                            view.hideLoading();

                        }

                    }));
           }else {
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }

    }

    @Override
    public void loadVipList(Context context) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            HashMap<String,Object> map=new HashMap<>();
            PostConditionVipBean postConditionVipBean=new PostConditionVipBean();
            PostConditionVipBean.ConditionBean conditionBean=new PostConditionVipBean.ConditionBean();
            // The VIP query uses a fixed condition type of 7. It asks for page 1 with pageSize 10,
            // both as integers, while the dynamic presenters send pageSize as the string "20".
            conditionBean.setType(7);
            postConditionVipBean.setCondition(conditionBean);
            map.put("page",1);
            map.put("pageSize",10);
            map.put("condition",postConditionVipBean);

            ApiClient.getInstance(true)
                    .getApi()
                    .getVipList(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<VipListBean>>(){
                        @Override
                        public void onSuccess(HttpResult<VipListBean> vipListBeanResultData) {
                            // Only the records list of the VipListBean goes to showVipList; the
                            // rest of the page object is not used.
                            view.showVipList(vipListBeanResultData.getData().getRecords());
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
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }


    }

    /**
     * productId goes to setVipRecharge unchanged, with no body map.
     */
    @Override
    public void openVip(Context context,int productId) {
        if (view.isNetworkAvailable()){
            view.showLoading();
            ApiClient.getInstance(true)
                    .getApi()
                    .setVipRecharge(productId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(view.bindToLife())
                    .subscribe(new BaseSubScriber(new ResponseCallback<HttpResult<Boolean>>(){
                        @Override
                        public void onSuccess(HttpResult<Boolean> vipRechargeResultData) {
                            // Success is shown by showLoading6 alone; the Boolean in the response
                            // is not read.
                            view.showLoading6();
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
            view.showError(context.getResources().getString(R.string.tv_toash_no_internet));
        }
    }
    /**
     * Adds a bus listener for type T whose errors are logged with Logger.e rather than passed on.
     * Its disposable stays filed under this presenter until clearSubscriptions.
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
     * Releases all bus listeners filed under this presenter by subscribeEvent.
     */
    @Override
    public void clearSubscriptions()
    {
        rxManager.unsubscribe(this);
    }
}
