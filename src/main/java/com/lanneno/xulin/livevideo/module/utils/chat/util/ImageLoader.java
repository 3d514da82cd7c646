package com.lanneno.xulin.livevideo.module.utils.chat.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a local path or a URL into an image view.
 */
public class ImageLoader {

    public static void display(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
