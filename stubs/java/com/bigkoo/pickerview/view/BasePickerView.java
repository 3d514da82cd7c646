// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): the panel shared by the pickers,
// a bar with Cancel and Confirm over the wheels, shown in a dialog or laid over the bottom of the activity.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    /** Wheels go in here, below the bar. */
    protected final LinearLayout wheelsLayout;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private Dialog mDialog;

    public BasePickerView(PickerOptions options) {
        this.context = options.context;
        this.mPickerOptions = options;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(android.R.string.cancel, options.textColorCancel);
        TextView confirm = barButton(android.R.string.ok, options.textColorConfirm);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        confirm.setGravity(Gravity.END);
        contentContainer.addView(bar);

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsLayout);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setCancelable(true);
            mDialog.setContentView(rootView);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private TextView barButton(int text, int color) {
        TextView button = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    /** Hands the picked value to the caller's listener when Confirm is tapped. */
    protected abstract void returnData(View confirm);

    /**
     * The panel appears at once in this stub, unlike the library, which slides it in from the
     * bottom.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null && context instanceof Activity) {
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes the panel at once in this stub, while the library first plays its slide-out
     * animation.
     */
    protected void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog the picker shows in, or null when it isn't a dialog picker. */
    public Dialog getDialog() {
        return mDialog;
    }

    /** The panel (bar and wheels) inside the picker's frame. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
