/*
 * A single-line edit screen serves five profile fields: nickname, address, occupation, signature
 * and phone. The caller picks one through the int "intent_type" inside the bundle extra
 * "intent_bundle". initViews sets the title, hint, length cap and counter visibility for that
 * mode, and installs a watcher that updates the counter and cuts typed or pasted text back to the
 * cap. Tapping the save image in the title bar returns the text under a mode-specific extra key
 * and result code, then finishes. Empty input instead shows that mode's hint as an error toast.
 * The mode fields and result codes are shared by initViews and the save listener.
 */
package com.lanneno.xulin.livevideo.module.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lanneno.xulin.livevideo.R;
import com.lanneno.xulin.livevideo.base.BaseActivity;
import com.lanneno.xulin.livevideo.module.application.XLApplication;

public class NicknameModifyActivity extends BaseActivity {
    /**
     * 修改昵称
     */
    @BindView(R.id.activity_nickname_modify_ed_nickname)
    EditText edNickname;
    /**
     * 显示文本个数
     */
    @BindView(R.id.activity_nickname_modify_tv_text_count)
    TextView mTvTextCount;

    /**
     * Set once in initViews from the launch bundle and read again by the save listener. A value
     * matching no mode leaves the defaults in place: the cap stays at 200 and no result is set.
     */
    int intentType;
    /**
     * 修改昵称
     */
    int modeNickname = 1001;
    /**
     * 修改昵称成功
     */
    int resultNickname = 10001;
    /**
     * 修改地址
     */
    int modeAddress = 1002;
    /**
     * 修改地址成功
     */
    int resultAddress = 10002;
    /**
     * 修改职业
     */
    int modeOccupation = 1003;
    /**
     * 修改职业成功
     */
    int resultOccupation = 10003;
    /**
     * 修改签名
     */
    int modeSignature = 1004;
    /**
     * 修改签名成功
     */
    int resultSignature = 10004;

    /**
     * 修改电话号码
     */
    int modePhone = 1006;
    /**
     * 修改电话号码成功
     */
    int resultPhone = 10006;

    /**
     * Added to the current length when drawing the counter. It stays 0 in this class, so the
     * counter shows the text length alone.
     */
    private int baseTextCount=0;
    /**
     * Defaults to 200 and is overwritten per mode in initViews. This happens before the counter is
     * first drawn and before the watcher ever reads it.
     */
    public int maxLength = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname_modify;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("intent_bundle");
        // getBundleExtra returns null when the launching intent lacks "intent_bundle", so callers
        // must supply it. A missing "intent_type" reads as 0, which matches no mode.
        intentType = bundle.getInt("intent_type");
        if (intentType == modeNickname) {
            setTitle(getResources().getString(R.string.activity_nickname_modify_tv_title));
            edNickname.setHint(getResources().getString(R.string.activity_nickname_modify_ed_nickname));
            maxLength = 20;
            mTvTextCount.setVisibility(View.VISIBLE);
        } else if (intentType == modeAddress) {
            setTitle(getResources().getString(R.string.activity_nickname_modify_tv_region_input));
            edNickname.setHint(getResources().getString(R.string.activity_nickname_modify_ed_address));
            maxLength = 20;
            mTvTextCount.setVisibility(View.VISIBLE);
        }else if (intentType == modeOccupation) {
            setTitle(getResources().getString(R.string.activity_nickname_modify_tv_occupation_input));
            edNickname.setHint(getResources().getString(R.string.activity_nickname_modify_ed_occupation));
            maxLength = 20;
            mTvTextCount.setVisibility(View.GONE);
        }else if (intentType == modeSignature) {
            setTitle(getResources().getString(R.string.activity_nickname_modify_tv_signature_input));
            edNickname.setHint(getResources().getString(R.string.activity_nickname_modify_ed_signature));
            maxLength = 200;
            mTvTextCount.setVisibility(View.VISIBLE);
        }else if (intentType == modePhone) {
            setTitle(getResources().getString(R.string.activity_forget_pass_word_tv_enter_phone_number));
            edNickname.setHint(getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number));
            // Only the phone mode switches to a numeric keypad. The other modes keep the input
            // type the layout declares.
            edNickname.setInputType( InputType.TYPE_CLASS_NUMBER);
            maxLength = 20;
            mTvTextCount.setVisibility(View.VISIBLE);
        }
        // The save image and its listener are installed for every mode, including an unmatched
        // one.
        setRightImage(R.drawable.img_personal_modify_save);
        setOnRightImgListener(rightImgListener);
        // Draws the starting counter, e.g. "0/20" for nickname or "0/200" for signature.
        mTvTextCount.setText(baseTextCount+"/"+maxLength);
        edNickname.addTextChangedListener(new TextWatcher() {
            // Captured in onTextChanged, which runs before afterTextChanged, so it is set by the
            // time the length check reads it.
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                lastText = text;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing five characters in nickname mode shows "5/20".
                int counts = baseTextCount + s.length();
                mTvTextCount.setText(counts+"/"+maxLength);
                selectionStart = edNickname.getSelectionStart();
                selectionEnd = edNickname.getSelectionEnd();
                // Example: pasting so the text reaches 23 characters with the cursor at 23 and a
                // cap of 20 deletes range 20 to 23. That removes the three characters just before
                // the cursor.
                if (lastText.length() > maxLength) {
                    // the delete re-enters this watcher, which refreshes selectionEnd
                    s.delete(selectionEnd - (lastText.length() - maxLength), selectionEnd);
                    // Read after the delete has refreshed selectionEnd, so it holds the post-trim
                    // cursor position (20 in the example above).
                    int tempSelection = selectionEnd;
                    // setText moves the cursor, so the saved position is restored next. This call
                    // re-enters the watcher, but the length is now within the cap, so no second
                    // trim runs.
                    edNickname.setText(s);
                    edNickname.setSelection(tempSelection);
                    // The toast text joins two string resources around the cap number.
                    showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_publish_moving_tv_more_input) + maxLength + getResources().getString(R.string.activity_publish_moving_tv_more_input_tv));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    OnRightImgClickListener rightImgListener = new OnRightImgClickListener() {
        @Override
        public void onRightImgListener() {
            // The check uses the untrimmed text, so spaces alone count as input and are returned
            // unchanged.
            if (!edNickname.getText().toString().equals("")) {
                Intent intent = new Intent();
                // Extra keys per mode are "nick_name", "address", "occupation", "signature" and
                // "phone". The caller reads the one matching the result code.
                if (intentType == modeNickname) {
                    intent.putExtra("nick_name", edNickname.getText().toString());
                    setResult(resultNickname, intent);
                } else if (intentType == modeAddress) {
                    intent.putExtra("address", edNickname.getText().toString());
                    setResult(resultAddress, intent);
                }else if (intentType == modeOccupation) {
                    intent.putExtra("occupation", edNickname.getText().toString());
                    setResult(resultOccupation, intent);
                }else if (intentType == modeSignature) {
                    intent.putExtra("signature", edNickname.getText().toString());
                    setResult(resultSignature, intent);
                }else if (intentType == modePhone) {
                    intent.putExtra("phone", edNickname.getText().toString());
                    setResult(resultPhone, intent);
                }
                // Runs for any non-empty input, even when no mode matched and no result was set.
                finish();
            } else if(intentType == modeNickname){
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_nickname_modify_ed_nickname));
            }else if(intentType == modeAddress){
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_nickname_modify_ed_address));
            }else if(intentType == modeOccupation){
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_nickname_modify_ed_occupation));
            }else if(intentType == modeSignature){
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_nickname_modify_ed_signature));
            } else if(intentType == modePhone){
                showErrorIconToast(XLApplication.getInstance(), getResources().getString(R.string.activity_forget_pass_word_tv_please_enter_phone_number));
            }
        }
    };

    @Override
    public void showError(String s) {
        // Errors are shown as a toast through the application instance rather than this activity.
        showErrorIconToast(XLApplication.getInstance(), s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deregisters this screen from XLApplication after the base class has finished its own
        // teardown.
        XLApplication.getInstance().removeActivity(this);
    }
}
