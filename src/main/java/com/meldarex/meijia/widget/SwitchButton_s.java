/*
 * Draws a sliding two-panel switch entirely from bitmaps. The bitmaps come from inflated layouts:
 * a frame panel showing title and content, a thumb panel with icon and texts, and a mask drawable.
 * onDraw composites them in an offscreen layer: the frame is drawn, the thumb is cut and placed by
 * the drag offset, and the mask is applied with DST_IN. Touch drags update offset, and releasing
 * past half the travel toggles checked; a tap toggles through onClick. Both notify the listener.
 * init() must run after the context is stored, because it inflates views and derives every size
 * from the rendered bitmaps.
 */
package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

/**
 * 开关
 */
public class SwitchButton_s extends View implements View.OnClickListener {

    Bitmap bgBitmap, onBitmap, offBitmap;

    /**
     * Child of thumbView; its width sets the travel limits, and onDraw swaps its icon.
     */
    private ImageView thumbImage;

    private Bitmap thumbBitmap, backBitmap, maskBitmap;
    private float touchX = (float) 0.0;
    private boolean checked = false;
    private float downX = (float) 0.0;
    private Rect bounds = null;
    private Rect clipRect = null;
    private Rect srcRect, dstRect;
    /**
     * Signed drag distance in pixels. It is positive when dragging right from unchecked and
     * negative when dragging left from checked, clamped to ±travelDistance, and put back to 0
     * after each release, click or setChecked.
     */
    private int offset = 0;
    private Paint maskPaint = null;
    private SwitchButtonListener listener = null;
    /**
     * Set when a drag goes in the blocked direction, so the release is consumed without toggling.
     */
    private boolean dragBlocked = false;
    private int minOffset = 0;
    private int maxOffset = 0;
    /**
     * Pixels the thumb can slide. It equals the frame width minus the icon width, for example 600
     * − 100 = 500.
     */
    private int travelDistance;

    /**
     * Static, so it is shared by every instance and holds the context of the most recently
     * constructed switch. vibrate() and init() read it.
     */
    private static Context context;
    private float scale;


    private View thumbBackground;


    private TextView thumbTitle, thumbContent;

    //滑块标题和内容的字号
    private float onTextSize = 16.0f;
    private float offTextSize = 12.0f;

    private static final String DEFAULT_ON_TITLE = "我是业主";
    private static final String DEFAULT_ON_CONTENT = "找设计师，找装修团队";
    private static final int DEFAULT_ON_ICON_RES = R.drawable.icon_owner_normal;
    private static final int DEFAULT_PRESSED_ICON_RES = R.drawable.icon_owner_pressed;
    private static final int DEFAULT_ON_BG_RES = R.drawable.new_bg_green_pressed;

    private String onTitle = DEFAULT_ON_TITLE;
    private String onContent = DEFAULT_ON_CONTENT;
    private int onIconRes = DEFAULT_ON_ICON_RES;
    private int pressedIconRes = DEFAULT_PRESSED_ICON_RES;
    private int onBgRes = DEFAULT_ON_BG_RES;

    LayoutInflater inflater;


    public SwitchButton_s(Context paramContext) {
        this(paramContext, null);
        context = paramContext;

    }

    public SwitchButton_s(Context paramContext,
                          AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
        context = paramContext;
    }

    public SwitchButton_s(Context paramContext, AttributeSet paramAttributeSet,
                          int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        context = paramContext;

        init();
    }

    /**
     * Each setter re-inflates and re-renders both panels. minOffset, maxOffset and travelDistance
     * keep the values computed in init().
     */
    public void configure(String onTitle, String onContent, int onIconRes, int pressedIconRes, int onBgRes) {
        this.onTitle = onTitle;
        this.onContent = onContent;
        this.onIconRes = onIconRes;
        this.pressedIconRes = pressedIconRes;
        this.onBgRes = onBgRes;
        refreshViews();
    }

    //设置标题
    public void setOnTitle(String spanned) {
        onTitle = spanned;
        refreshViews();
    }

    //设置内容
    public void setOnContent(String spanned) {
        onContent = spanned;
        refreshViews();
    }

    public void setOnIconRes(int res) {
        onIconRes = res;
        refreshViews();
    }

    public void setPressedIconRes(int res) {
        pressedIconRes = res;
        refreshViews();
    }

    /**
     * Needs inflater, so it only works once init() has set it. Each call replaces backBitmap,
     * thumbBitmap, maskBitmap and all thumb child references.
     */
    private void refreshViews() {
        View frameView = inflater.inflate(R.layout.view_switch_frame, null);

        TextView bottomTitle = (TextView) frameView.findViewById(R.id.tv_bottomTitle);
        TextView bottomContent = (TextView) frameView.findViewById(R.id.tv_bottomContent);
        bottomTitle.setText(onTitle);
        bottomContent.setText(onContent);

        thumbView = inflater.inflate(R.layout.view_switch_thum, null);
        thumbBackground = thumbView.findViewById(R.id.view_thum);

        thumbBackground.setBackgroundResource(onBgRes);
        // This render happens before the thumb texts are set. It mainly lays out thumbView, which
        // gives thumbImage the width init() reads. onDraw renders the thumb again with its texts
        // and sizes.
        thumbBitmap = toBitmap((View) thumbView);
        thumbTitle = (TextView) thumbView.findViewById(R.id.tv_thumbTitle);
        thumbContent = (TextView) thumbView.findViewById(R.id.tv_thumbContent);
        thumbImage = (ImageView) thumbView.findViewById(R.id.img_thumb);
        thumbTitle.setText(onTitle);
        thumbContent.setText(onContent);
        maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mask);
        backBitmap = toBitmap((View) frameView);
    }

    /**
     * Reached from the three-argument constructor, which the other two chain into, so context is
     * already set here.
     */
    public void init() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        refreshViews();

        setOnClickListener(this);
        setOnTouchListener(new SwitchTouchListener(this));

        // Example with frame 600, thumb 400 and icon 100: minOffset is 200, maxOffset is 1100 and
        // travelDistance is 500.
        minOffset = backBitmap.getWidth() - thumbBitmap.getWidth();
        maxOffset = 2 * backBitmap.getWidth() - thumbImage.getWidth();
        travelDistance = maxOffset - backBitmap.getWidth();
        bounds = (new Rect(0, 0, backBitmap.getWidth(), backBitmap
                .getHeight()));
        clipRect = new Rect();
        srcRect = new Rect();
        dstRect = new Rect();
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setAlpha(255);
        // DST_IN keeps the layer's pixels only where the mask is opaque, scaled by the mask's
        // alpha. This trims the composited switch to the mask's shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * The incoming measure specs are ignored; the view always takes the frame bitmap's size.
     */
    protected void onMeasure(int paramInt1, int paramInt2) {
        setMeasuredDimension(backBitmap.getWidth(), backBitmap.getHeight());
    }

    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        // Unchecked at rest, or dragging right: the clip window starts near the right end and
        // moves left as offset grows. With the numbers above and offset 0, clipRect is (500, 0,
        // 1100, h), srcRect is (300, 0, 600, h) and dstRect is (0, 0, 100, h), so the thumb
        // appears as a narrow strip at the left.
        if ((offset > 0) || ((offset == 0) && (!checked))) {
            if (clipRect != null)
                clipRect.set(travelDistance - offset, 0, maxOffset
                        - offset, backBitmap.getHeight());
        } else if (((offset < 0) || ((offset == 0) && (checked)))
                && (clipRect != null))
            clipRect.set(-offset, 0,
                    backBitmap.getWidth() - offset, backBitmap.getHeight());
        // The offscreen layer is needed so the DST_IN mask affects only this switch's pixels and
        // not whatever lies beneath the view.
        int layerId = paramCanvas.saveLayer(new RectF(bounds), null,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        paramCanvas.drawBitmap(backBitmap, 0, 0, null);

        srcRect.set(clipRect.left - minOffset, clipRect.top,
                backBitmap.getWidth(), clipRect.bottom);
        dstRect.set(0, clipRect.top, backBitmap.getWidth() - clipRect.left,
                clipRect.bottom);
        scale = 1;
        // scale runs from 0 (unchecked at rest) to 1 (checked) and shrinks or grows the thumb
        // texts during a drag. The divisor is thumb width minus half the icon width (integer), for
        // example 400 − 50 = 350. Dragging right by 175 gives 0.5; dragging left by 175 gives −0.5
        // + 1 = 0.5.
        if (offset > 0) {
            scale = (float) offset / (thumbBitmap.getWidth() - thumbImage.getWidth() / 2);
            thumbImage.setImageResource(pressedIconRes);
        } else if (-offset > 0) {
            scale = (float) offset / (thumbBitmap.getWidth() - thumbImage.getWidth() / 2) + 1;
            thumbImage.setImageResource(pressedIconRes);
        } else if (!checked) {
            scale = 0;
            thumbImage.setImageResource(onIconRes);
        } else {
            scale = 1;
            thumbImage.setImageResource(pressedIconRes);
        }

        thumbTitle.setTextSize(scale * onTextSize);
        thumbContent.setTextSize(scale * offTextSize);
        // Re-renders the thumb every frame so the new text sizes and icon appear in the bitmap.
        thumbBitmap = toBitmap(thumbView);

        thumbBitmap = toBitmap((View) thumbView);

        paramCanvas.drawBitmap(thumbBitmap, srcRect, dstRect, null);
        paramCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        paramCanvas.restoreToCount(layerId);
    }

    //震动
    void vibrate() {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms; the app needs the VIBRATE permission for this call.
        v.vibrate(200);
    }

    /**
     * Runs only when the touch listener set in init() does not consume the event. DOWN reaches the
     * default branch's end and super.onTouchEvent, which lets the View's own click tracking follow
     * the gesture.
     */
    public boolean onTouchEvent(MotionEvent paramMotionEvent) {
        switch (paramMotionEvent.getAction()) {
            default:
                Log.e("mDeltX", "mDeltX:" + offset);
                break;
            case MotionEvent.ACTION_DOWN:
                downX = paramMotionEvent.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = paramMotionEvent.getX();
                offset = (int) (touchX - downX);
                // A drag away from the side the thumb can move toward is blocked: left while
                // unchecked, or right while checked.
                if (((!checked) && (offset < 0))
                        || ((checked) && (offset > 0))) {
                    dragBlocked = true;
                    offset = 0;
                }
                // Clamps the drag, for example 620 to 500 when travelDistance is 500.
                if (Math.abs(offset) > travelDistance)
                    offset = (offset > 0) ? travelDistance
                            : -travelDistance;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Releasing partway, under half the travel, snaps the thumb back and consumes the
                // event, so no click fires. With travel 500, a release at 200 snaps back.
                if ((Math.abs(offset) > 0)
                        && (Math.abs(offset) < travelDistance / 2)) {
                    offset = 0;
                    invalidate();
                    return true;
                }
                // Reached with zero offset or exactly half the travel. A blocked drag is swallowed
                // here. Otherwise default View handling runs, which can fire onClick and toggle,
                // as a plain tap does.
                if ((Math.abs(offset) <= travelDistance / 2)
                        || (Math.abs(offset) > travelDistance)) {
                    if ((offset == 0) && (dragBlocked)) {
                        offset = 0;
                        dragBlocked = false;
                        return true;
                    }
                    return super.onTouchEvent(paramMotionEvent);
                }
                // Past half the travel, for example 300 of 500, the switch toggles and the
                // listener hears the new state.
                offset = (offset > 0) ? travelDistance
                        : -travelDistance;
                checked = !checked;
                if (listener != null)
                    listener.onCheckedChanged(this, checked);
                invalidate();
                offset = 0;
                return true;
        }
        invalidate();
        return super.onTouchEvent(paramMotionEvent);
    }

    public void setOnCheckedChangeListener(SwitchButtonListener paramOnCheckedChangeListener) {
        listener = paramOnCheckedChangeListener;
    }

    @Override
    public void onClick(View v) {
        // invalidate() only schedules a redraw, so offset is 0 again when onDraw runs and the
        // thumb is drawn at its new resting side.
        offset = (checked ? travelDistance
                : -travelDistance);
        checked = !checked;
        if (listener != null)
            listener.onCheckedChanged(SwitchButton_s.this, checked);
        invalidate();
        offset = 0;
    }

    /**
     * Notifies the listener on every call, even when the value does not change.
     */
    public void setChecked(boolean paramBoolean) {
        checked = paramBoolean;
        if (listener != null)
            listener.onCheckedChanged(SwitchButton_s.this, checked);
        invalidate();

        offset = 0;
    }

    /**
     * Returns null for a null view. Small pixel sizes passed to measure carry the UNSPECIFIED
     * mode, so the view measures to its content. A layout that measures to zero width or height
     * makes createBitmap throw.
     */
    public static Bitmap toBitmap(View view) {

        if (null == view) {
            return null;
        }
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measure and lay out the view to determine its size, then draw it into a bitmap.
        view.measure(view.getWidth(), view.getHeight());
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Inflated in refreshViews(); onDraw changes its texts and icon and renders it again.
     */
    private View thumbView;

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 7 dp at density 1.5 gives 10.5 + 0.5, which is
        // 11.
        return (int) (dp * density + 0.5f);
    }

    public int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds the same way: 25 px at density 2 gives 12.5 + 0.5, which is 13.
        return (int) (px / density + 0.5f);
    }

    /**
     * Receives the switch and its state after a drag past half the travel, a click, or setChecked.
     */
    public static interface SwitchButtonListener {
        public abstract void onCheckedChanged(SwitchButton_s paramSwitchButton,
                                              boolean paramBoolean);
    }
}
