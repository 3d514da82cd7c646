/*
 * Empty extension of BaseView, declaring no methods of its own.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;

public interface SimpleView extends BaseView {
}
