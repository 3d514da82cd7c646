/*
 * Bottom sheet with three text fields whose trimmed contents are passed together to a
 * SanWeiSelectListener once all three are non-blank. The constructor sets the layout, makes the
 * sheet container transparent so that the layout's own background shows, and binds the views.
 * Submit checks mEdXiong, mEdYao and mEdTun in that order and stops at the first blank one with a
 * toast; cancel only dismisses.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanneno.xulin.livevideo.R;

public class SanWeiSelectorDialog extends BottomSheetDialog {

    Context context;

    SanWeiSelectListener listener;


    public SanWeiSelectorDialog(@NonNull Context context, SanWeiSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.layout_personal_info_sanwei_select);
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in, and it
        // exists only after setContentView, so this line must follow it.
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        ButterKnife.bind(this);
    }

    /**
     * Filled by ButterKnife.bind in the constructor and nulled by unbind.
     */
    @BindView(R.id.layout_personal_info_sanwei_select_ed_xiong)
    EditText mEdXiong;

    @BindView(R.id.layout_personal_info_sanwei_select_ed_yao)
    EditText mEdYao;

    @BindView(R.id.layout_personal_info_sanwei_select_ed_pigu)
    EditText mEdTun;

    @OnClick({R.id.layout_personal_info_sanwei_select_sumbit, R.id.layout_personal_info_sanwei_select_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_personal_info_sanwei_select_sumbit:
                // Whitespace-only input counts as empty because of trim, and only the first blank
                // field gets a toast.
                if (TextUtils.isEmpty(mEdXiong.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.layout_personal_info_sanwei_select_tv_xiong_no_input), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEdYao.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.layout_personal_info_sanwei_select_tv_yao_no_input), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEdTun.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.layout_personal_info_sanwei_select_tv_tun_no_input), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values are trimmed again, so the listener never sees surrounding spaces; no
                // format check is done, so any non-blank text passes.
                listener.handSanWeiSelect(mEdXiong.getText().toString().trim(), mEdYao.getText().toString().trim(),mEdTun.getText().toString().trim());
                dismiss();
                break;
            case R.id.layout_personal_info_sanwei_select_cancel:
                dismiss();
                break;
        }
    }


    public interface SanWeiSelectListener{
        /**
         * Arguments arrive in field order: mEdXiong, mEdYao, mEdTun.
         */
        void handSanWeiSelect(String xiong,String yao,String tun);
    }
}
