/*
 * Turns touch gestures on a WheelView into scrolling. A touch stops a running scroll, a drag moves
 * the wheel by the finger's distance, and a fling starts the scroller and its message loop.
 */
package com.meldarex.meijia.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final WheelView wheelView;
	
	WheelGestureListener(WheelView wv) {
		wheelView = wv;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
        // The down event is consumed only while a scroll is running; stopping the scroller and
        // clearing pending messages halts the wheel under the finger.
        if (wheelView.scrollingPerformed) {
        	wheelView.scroller.forceFinished(true);
            wheelView.clearMessages();
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
    			float distanceX, float distanceY) {
    	wheelView.startScrolling();
    	// distanceY is the old position minus the new one, so negating it gives the finger's
    	// movement.
    	wheelView.doScroll((int) -distanceY);
    	return true;
    }
    
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
    			float velocityX, float velocityY) {
    	// Example: item 3 with 40-pixel items and offset 5 gives 125, the position the fling
    	// starts from.
    	wheelView.lastScrollY = wheelView.currentItem * wheelView.getItemHeight() + wheelView.scrollingOffset;
        int maxY = (wheelView.isCyclic ?
        			Integer.MAX_VALUE : wheelView.adapter.getItemsCount() * wheelView.getItemHeight());
        int minY = (wheelView.isCyclic ? -maxY : 0);
        wheelView.scroller.fling(0, wheelView.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
        // Message 0 starts WheelScrollHandler's loop, which calls justify once the fling stops.
        wheelView.setNextMessage(0);
        return true;
    }
}
