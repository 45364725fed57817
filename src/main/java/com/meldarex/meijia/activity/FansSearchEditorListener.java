/*
 * Starts a fans search when the keyboard's next, send or done action fires or Enter goes down. The
 * typed text becomes the shared keyword; blank input only shows a warning. Otherwise the page
 * resets to 1, the list is emptied and the search runs.
 */
package com.meldarex.meijia.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;

/**
 * 搜索输入框编辑动作
 */
class FansSearchEditorListener implements TextView.OnEditorActionListener {

    final FansSearchActivity activity;

    FansSearchEditorListener(FansSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            activity.keyword = activity.searchInput.getText().toString();
            if (TextDateUtil.isBlank(activity.keyword)) {
                ToastUtils.showToast("请输入关键字");
            } else {
                activity.page = 1;
                activity.attentions.clear();
                activity.adapter.notifyDataSetChanged();
                activity.searchFans(activity.keyword);
            }
        }

        return true;
    }
}
