// Stand-in for Toasty (es.dmoral.toasty.Toasty): Toasts of the message on a coloured rounded panel, with an
// optional icon; success, error, info and warning use their own colour and a platform icon.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static final int NORMAL_COLOR = 0xFF353A3E;
    private static final int SUCCESS_COLOR = 0xFF2E7D32;
    private static final int ERROR_COLOR = 0xFFC62828;
    private static final int INFO_COLOR = 0xFF1565C0;
    private static final int WARNING_COLOR = 0xFFEF6C00;

    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, null);
    }

    public static Toast normal(Context context, CharSequence message, Drawable icon) {
        return custom(context, message, icon, NORMAL_COLOR, Color.WHITE, Toast.LENGTH_SHORT, icon != null, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, icon(context, android.R.drawable.checkbox_on_background), SUCCESS_COLOR,
                Color.WHITE, duration, withIcon, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, icon(context, android.R.drawable.ic_delete), ERROR_COLOR,
                Color.WHITE, duration, withIcon, true);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, icon(context, android.R.drawable.ic_dialog_info), INFO_COLOR,
                Color.WHITE, duration, withIcon, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, icon(context, android.R.drawable.ic_dialog_alert), WARNING_COLOR,
                Color.WHITE, duration, withIcon, true);
    }

    /** The panel takes tintColor when shouldTint, else the plain dark colour; the icon shows when withIcon. */
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        background.setColor(shouldTint ? tintColor : NORMAL_COLOR);
        panel.setBackground(background);

        // When withIcon is set but no icon is given, this stub just leaves the icon out, where the
        // library throws IllegalArgumentException.
        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(context);
            // The icon keeps its own colours here; the library tints it with textColor by default.
            iconView.setImageDrawable(icon);
            panel.addView(iconView, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setPadding(pad / 2, 0, 0, 0);
        panel.addView(text);

        toast.setView(panel);
        return toast;
    }

    private static Drawable icon(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
