/*
 * Shows a bottom sheet that asks for height and weight. The constructor inflates the layout,
 * clears the sheet container's background and binds views and click handlers with ButterKnife.
 * Submitting checks both fields, hands the trimmed texts to the listener and then dismisses.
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

public class WeightSelectorDialog extends BottomSheetDialog{
    @BindView(R.id.layout_personal_info_weight_select_ed_weight)
    EditText mEdWeight;
    @BindView(R.id.layout_personal_info_weight_select_ed_height)
    EditText mEdHeight;
    Context context;

    public interface WeightSelectListener{
        void handWeightSelect(String height,String weight);
    }

    WeightSelectListener listener;

    public WeightSelectorDialog(@NonNull Context context, WeightSelectListener listener) {
        super(context);
        this.context=context;
        this.listener = listener;
        setContentView(R.layout.layout_personal_info_weight_select);
        // The design library's sheet container gets a transparent background so only the inflated
        // layout's own drawing shows.
        getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet)
                .setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        // Binding comes after setContentView because ButterKnife looks the views up in the
        // inflated content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_personal_info_weight_select_cancel, R.id.layout_personal_info_weight_select_sumbit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.layout_personal_info_weight_select_cancel:{
                this.dismiss();
                break;
            }
            case R.id.layout_personal_info_weight_select_sumbit:{

                // Height is checked before weight; an empty or whitespace-only field shows a toast
                // and leaves the dialog open.
                if(TextUtils.isEmpty(mEdHeight.getText().toString().trim())){
                    Toast.makeText(context,context.getResources().getString(R.string.layout_personal_info_weight_select_tv_height_no_input),Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(mEdWeight.getText().toString().trim())){
                    Toast.makeText(context,context.getResources().getString(R.string.layout_personal_info_weight_select_tv_weight_no_input),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Arguments go height first and weight second, matching the interface; the
                // listener given to the constructor must not be null.
                listener.handWeightSelect(mEdHeight.getText().toString().trim(),mEdWeight.getText().toString().trim());
                this.dismiss();
                break;
            }
            default:{
                break;
            }
        }
    }
}
