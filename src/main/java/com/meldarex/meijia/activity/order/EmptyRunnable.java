package com.meldarex.meijia.activity.order;

/**
 * 空任务
 */
class EmptyRunnable implements Runnable {

    /**
     * Runs nothing. The list view is only held as a reference.
     */
    final ExtendedListView listView;

    EmptyRunnable(ExtendedListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
    }
}
