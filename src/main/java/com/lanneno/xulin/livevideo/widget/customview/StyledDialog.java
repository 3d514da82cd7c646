/*
 * A Dialog subclass that adds nothing beyond passing a theme resource to the superclass.
 */
package com.lanneno.xulin.livevideo.widget.customview;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog {

    public StyledDialog(Context context,int themeId) {
        super(context,themeId);
    }


}
