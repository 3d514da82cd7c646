/*
 * Builds its background in code: a StateListDrawable with a darker pink rounded shape for the
 * pressed state and a lighter one otherwise, plus white text.
 */
package com.lanneno.xulin.livevideo.module.utils.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The chat send button: a rounded button that darkens while pressed.
 */
public class StateButton extends Button {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(Color.parseColor("#E0457B")));
        // An empty state set matches every state, so it has to follow the pressed entry; if it
        // were added first it would always be chosen.
        states.addState(new int[]{}, shape(Color.parseColor("#FF5E94")));
        setBackground(states);
        setTextColor(Color.WHITE);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Corner radius of 8 dp, for example 16 px at density 2.
        drawable.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        return drawable;
    }
}
