/*
 * Shows and edits an anchor's audio and video call prices. initViews reads the cached user from
 * Hawk and wires each RulerView so that dragging it rewrites its price label with the rounded
 * value. initData asks the presenter for the current charges, and showAnchorCharges then fills the
 * labels, remembers each charge record's id and positions both rulers. The two labels are the
 * shared state: tapping the save icon hands the activity to the presenter as an AnchorChargeView
 * whose getters read the ids and the label text back. finishRefresh shows a success toast and
 * closes the screen.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.bean.AnchorChargeBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.component.AnchorChargesActivityInjectorImpl;
import com.lanneno.xulin.livevideo.di.AnchorChargesModule;
import com.lanneno.xulin.livevideo.module.application.XLApplication;
import com.lanneno.xulin.livevideo.module.presenter.AnchorChargesPresenter;
import com.lanneno.xulin.livevideo.module.view.AnchorChargeView;
import com.lanneno.xulin.livevideo.widget.customview.RulerView;

import java.util.List;

public class AnchorChargesActivity extends BaseActivity<AnchorChargesPresenter> implements AnchorChargeView {

    @BindView(R.id.activity_anchor_charges_tv_audio_value)
    TextView mTvAudio;
    @BindView(R.id.activity_anchor_charges_tv_video_value)
    TextView mTvVideo;
    @BindView(R.id.activity_anchor_charges_rv_audio)
    RulerView mRvAudio;
    @BindView(R.id.activity_anchor_charges_rv_video)
    RulerView mRvVideo;
    /**
     * Ids of the audio and video charge records, set by showAnchorCharges; each stays 0 if the
     * list has no record of that charge type.
     */
    int audioChargeId;
    int videoChargeId;
    /**
     * Cached user read in initViews; getCurrentUserId dereferences it, so Hawk must hold a
     * "userInfo" entry before this screen opens.
     */
    UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_charges;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.activity_more_question_tv_charges));
        setRightImage(R.drawable.img_personal_modify_save);
        setOnRightImgListener(saveListener);
        userInfo = (UserInfo) com.orhanobut.hawk.Hawk.get("userInfo");
        mRvAudio.setOnValueChangeListener(new RulerView.RulerValueChangeListener() {

            @Override
            public void onValueChanged(float value) {
                // Rounds the ruler position to the nearest whole number, e.g. 37.6 becomes "38",
                // so the label holds an integer that getAudioPrice can parse.
                mTvAudio.setText(Math.round(value)+"");
            }
        });
        mRvVideo.setOnValueChangeListener(new RulerView.RulerValueChangeListener() {

            @Override
            public void onValueChanged(float value) {
                mTvVideo.setText(Math.round(value)+"");

            }
        });

    }

    /**
     * Save icon handler; no values are passed, only the activity itself as the view the presenter
     * works with.
     */
    BaseActivity.OnRightImgClickListener saveListener = ()->submitCharges();

    private void submitCharges() {
        mPresenter.updateAnchorCharges(this);
    }

    @Override
    protected void initInjector() {
        AnchorChargesActivityInjectorImpl.builder()
                .appComponent(getAppComponent())
                .anchorChargesModule(new AnchorChargesModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

        // Requests the current prices; they are displayed by showAnchorCharges.
        mPresenter.getAnchorCharges(this);
    }

    @Override
    public void showError(String error) {
        showErrorIconToast(XLApplication.getInstance(), error);
    }

    @Override
    public void showAnchorCharges(List<AnchorChargeBean.RecordsBean> list) {
        // On an empty list nothing changes: the ids stay 0, the labels keep their layout text and
        // the rulers get no range.
        if (list.size()>0){
            // chargeType 1 is the video price, 2 the audio price
            for (int i =0;i<list.size();i++){
                // If two records share a charge type, the later one wins and overwrites both the
                // id and the label.
                if (list.get(i).getChargeType() == 1){
                    videoChargeId = list.get(i).getId();
                    mTvVideo.setText(list.get(i).getMoney()+"");
                }else if (list.get(i).getChargeType() == 2){
                    audioChargeId = list.get(i).getId();
                    mTvAudio.setText(list.get(i).getMoney()+"");
                }
            }


            // The loop has to run first, because getAudioPrice and getVideoPrice parse the labels it
            // has just filled.
            mRvAudio.setRange(getAudioPrice(), 10, 100, 1.0f);
            // Both rulers get the same remaining arguments 10, 100 and 1.0f, so audio and video
            // share one scale.
            mRvVideo.setRange(getVideoPrice(), 10, 100, 1.0f);
        }
    }


    @Override
    public void finishRefresh() {

        showSuccessIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_anchor_charges_tv_success));
        finish();
    }

    @Override
    public int getCurrentUserId() {
        return userInfo.getId();
    }

    @Override
    public int getAudioChargeId() {
        return audioChargeId;
    }

    @Override
    public int getAudioPrice() {
        // Reads the label rather than the ruler, so the value sent is whatever was written last,
        // by showAnchorCharges or by a ruler change.
        return Integer.valueOf(mTvAudio.getText().toString().trim());
    }

    @Override
    public int getVideoChargeId() {
        return videoChargeId;
    }

    @Override
    public int getVideoPrice() {
        return Integer.valueOf(mTvVideo.getText().toString().trim());
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Runs after super.onDestroy, so the base teardown happens while XLApplication still holds
        // this activity.
        XLApplication.getInstance().removeActivity(this);
    }



}
