/*
 * Runs one animation step per message. It advances the WheelView's scroller, moves the wheel by
 * the change since the last step, and resends the same message until the scroller finishes.
 */
package com.meldarex.meijia.widget;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
	
	final WheelView wheelView;
	
	WheelScrollHandler(final WheelView w) {
		this.wheelView = w;
	}
	
	@Override
    public void handleMessage(final Message msg) {
        wheelView.scroller.computeScrollOffset();

        int currY = wheelView.scroller.getCurrY();
        // Example: lastScrollY 125 and currY 140 give a delta of -15.
        int delta = wheelView.lastScrollY - currY;
        wheelView.lastScrollY = currY;
        
        if (delta != 0) {
            wheelView.doScroll(delta);
        }

        // Both values are ints, so this holds only once currY has reached the final position;
        // forcing the finish then ends the loop.
        if (Math.abs(currY - wheelView.scroller.getFinalY()) < 1) {
        	wheelView.scroller.getFinalY();
        	wheelView.scroller.forceFinished(true);
        }
        if (!wheelView.scroller.isFinished()) {
        	wheelView.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
        	wheelView.justify();
        } else {
        	wheelView.finishScrolling();
        }
    }
}
