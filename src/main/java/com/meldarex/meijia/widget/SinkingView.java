/*
 * Draws a rising wave behind a centred percentage label on top of the layout's children.
 * setProgress switches the view into the running state and stores a fraction. Each draw in that
 * state tiles a wave bitmap, moves it sideways and schedules the next frame, so the animation
 * loops on its own. setState(NONE) or reset() stops it, and reset() also frees the bitmap, which
 * is built again on the next running draw.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.mjbang.enterprise.R;

public class SinkingView extends FrameLayout {

    private Paint paint = new Paint();
    private Bitmap waveBitmap;
    private Bitmap scaledWaveBitmap;

    /**
     * Horizontal pixels the wave moves per frame; offsetX wraps back to 0 after one tile width.
     */
    private int speed = 10;
    private float offsetX;
    private int waveCount = 0;
    private float progress;


    //上涨状态
    public enum ProgressState {
        RUNNING, //上涨中
        NONE //不处于上涨状态
    }

    private static final int DEFAULT_COLOR = 0xff0074a2;
    private static final int DEFAULT_TEXT_SIZE = 32;

    private ProgressState state = ProgressState.NONE; //默认状态为非上涨状态
    private int textColor = DEFAULT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;


    public SinkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The value goes straight into Paint.setTextSize, which takes pixels, and it also moves the
     * label's baseline.
     */
    public void setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
    }

    /**
     * Treated as a fraction: 0.456 shows "45%" and raises the wave by 45.6% of the view height.
     * postInvalidate lets this be called off the UI thread.
     */
    public void setProgress(float progress) {
        state = ProgressState.RUNNING;
        this.progress = progress;
        postInvalidate();
    }

    public void setState(ProgressState value) {
        state = value;
    }

    /**
     * 重置该View的状态并释放波浪位图
     */
    public void reset() {
        state = ProgressState.NONE;
        if (scaledWaveBitmap != null) {
            scaledWaveBitmap.recycle();
            scaledWaveBitmap = null;
        }
        if (waveBitmap != null) {
            waveBitmap.recycle();
            waveBitmap = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        switch (state) {

            case NONE:
                break;

            case RUNNING:
                // The wave is scaled to the view height once, on the first running draw. A later
                // size change keeps the old bitmap until reset() clears it.
                if (scaledWaveBitmap == null) {
                    waveBitmap = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.wave);
                    scaledWaveBitmap = Bitmap.createScaledBitmap(
                            waveBitmap, waveBitmap.getWidth(), this.getHeight(), false);
                    waveBitmap.recycle();
                    waveBitmap = null;
                    // Integer division first, then ceil and one extra tile. With width 1080 and
                    // tile 400: 1080/400 = 2, ceil(2.5) = 3, plus 1 gives 4 tiles.
                    waveCount = (int) (Math.ceil(getWidth() / scaledWaveBitmap.getWidth() + 0.5)) + 1;
                }

                for (int i = 0; i < waveCount; i++) {
                    // Tiles start one width left of offsetX, so the gap on the left is filled
                    // while the row slides right. A negative y lifts the wave as progress grows.
                    canvas.drawBitmap(scaledWaveBitmap, offsetX + (i - 1) * scaledWaveBitmap.getWidth(), -progress * getHeight(), null);
                }

                String text = (int) (progress * 100) + "%";
                paint.setColor(textColor);
                paint.setTextSize(textSize);
                canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, getHeight() / 2 + textSize / 2, paint);

                offsetX += speed;
                if (offsetX >= scaledWaveBitmap.getWidth()) {
                    offsetX = 0;
                }

                // Keeps the animation going at about one frame per 20 ms for as long as the state
                // stays RUNNING.
                postInvalidateDelayed(20);
                break;

            default:
        }
    }

}
