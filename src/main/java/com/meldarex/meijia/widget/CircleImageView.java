package com.meldarex.meijia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.meldarex.meijia.activity.order.MaskedImage;

/**
 * ImageView that shows its image through a round mask: MaskedImage draws the image and keeps it
 * where the oval that fills the view is drawn.
 */
public class CircleImageView extends MaskedImage {

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMask() {
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		new Canvas(mask).drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
		return mask;
	}

}
