/*
 * A Runnable whose run body is empty; it keeps the list view passed in but does nothing with it.
 */
package com.meldarex.meijia.activity.order;

import com.meldarex.meijia.widget.ExtendedListView;

/**
 * 空任务
 */
class EmptyRunnable implements Runnable {

    final ExtendedListView listView;

    EmptyRunnable(ExtendedListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
    }
}
