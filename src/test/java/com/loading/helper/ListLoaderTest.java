/*
 * Checks, under Robolectric through the shared test base, that ListLoader lays its state views
 * over a list at the list's own place in the layout. It also checks that the loading, empty and
 * error views show one at a time, and that taps on empty or error reach the retry listener.
 */
package com.loading.helper;

import com.meldarex.meijia.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.mjbang.enterprise.R;

/** The loading / empty / error states laid over a list, and where they are laid. */
public class ListLoaderTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void statesAreLaidOverTheListInItsPlace() {
        LinearLayout column = new LinearLayout(context);
        column.addView(new TextView(context));
        ListView list = new ListView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        column.addView(list, lp);
        column.addView(new TextView(context));
        // Constructing the loader alone rearranges the tree: a frame holding the list takes the
        // list's slot in the column, so the column still has three children.
        new ListLoader(context, list);
        assertEquals(3, column.getChildCount());
        FrameLayout frame = (FrameLayout) column.getChildAt(1);
        // The frame reuses the list's own layout params object, so the weight of 1 and zero height
        // keep the slot's size.
        assertSame(lp, frame.getLayoutParams());
        assertSame(list, frame.getChildAt(0));
        assertTrue(frame.getChildAt(1).findViewById(R.id.list_loader_empty) != null);

        FrameLayout box = new FrameLayout(context);
        ListView boxed = new ListView(context);
        box.addView(boxed);
        // When the list already sits in a FrameLayout, no new frame is made; the overlay is added
        // beside the list, giving two children with the list still first.
        new ListLoader(context, boxed);
        assertEquals(2, box.getChildCount());
        assertSame(boxed, box.getChildAt(0));
    }

    @Test
    public void oneStateShowsAtATimeAndEmptyOrErrorRetries() {
        FrameLayout box = new FrameLayout(context);
        ListView list = new ListView(context);
        box.addView(list);
        ListLoader loader = new ListLoader(context, list);
        View loading = box.findViewById(R.id.list_loader_loading);
        TextView empty = box.findViewById(R.id.list_loader_empty);
        TextView error = box.findViewById(R.id.list_loader_error);
        final List<View> retries = new ArrayList<View>();
        loader.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries.add(v);
            }
        });

        // Right after construction none of the three state views is visible.
        assertShown(loading, empty, error, null);
        loader.showLoading();
        assertShown(loading, empty, error, loading);
        // onTouchEvent returning true means the loading view consumes the down event, so it does
        // not fall through to the list beneath.
        assertTrue("taps on loading stop there", loading.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        loader.showMessage("暂无订单");
        assertShown(loading, empty, error, empty);
        assertEquals("暂无订单", empty.getText().toString());
        loader.showNetworkError();
        assertShown(loading, empty, error, error);
        assertEquals("网络不给力，点击重试", error.getText().toString());
        error.performClick();
        empty.performClick();
        // The error and the empty view both lead to the same retry listener, one call each.
        assertEquals(2, retries.size());
        loader.showLoading();
        // hideLoading after showLoading hides every state view again.
        loader.hideLoading();
        assertShown(loading, empty, error, null);
    }

    /**
     * With shown null, all three must be GONE; otherwise only that one is VISIBLE and the other
     * two are GONE.
     */
    private static void assertShown(View loading, View empty, View error, View shown) {
        for (View v : new View[] { loading, empty, error }) {
            assertEquals(v == shown ? View.VISIBLE : View.GONE, v.getVisibility());
        }
    }
}
