/*
 * Contract made only of callbacks: it receives a sign-in bean, sign-in data, a day count as an int
 * and VIP records, and declares no getters, so it supplies no request inputs.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.SignInBean;
import com.lanneno.xulin.livevideo.bean.SignInDataBean;
import com.lanneno.xulin.livevideo.bean.VipListBean;

import java.util.List;

public interface SignInView extends BaseView {

    void showSignIn(SignInBean bean);

    void showSignInData(SignInDataBean bean);

    void showSignInDays(int days);

    void showVipList(List<VipListBean.RecordsBean> bean);

    void showLoading6();
}
