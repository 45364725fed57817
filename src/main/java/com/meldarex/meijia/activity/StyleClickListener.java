/*
 * Reloads the style list through the activity on each click of the bound view.
 */
package com.meldarex.meijia.activity;

import android.view.View;

/**
 * 选择风格事件
 */
class StyleClickListener implements View.OnClickListener {

    final SelectStyleActivity activity;

    StyleClickListener(SelectStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStyles();
    }
}
