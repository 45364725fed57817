// Stand-in for the PhotoView library's (1.2.x) PhotoViewAttacher: hooks an ImageView so a tap on it
// reports the tapped point (as fractions of the view's width and height) to a listener.
package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnClickListener {

	/** Tap listener: the view tapped and the point as fractions (0..1) of its width and height. */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private OnPhotoTapListener tapListener;
	private float lastX = -1f;
	private float lastY = -1f;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnTouchListener(this);
		imageView.setOnClickListener(this);
	}

	/** Sets the tap listener. */
	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.tapListener = listener;
	}

	/** Updates after the image changed: lays the image out again in the view. */
	public void update() {
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.requestLayout();
		imageView.invalidate();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (tapListener == null) {
			return;
		}
		float x = 0.5f;
		float y = 0.5f;
		if (lastX >= 0 && v.getWidth() > 0 && v.getHeight() > 0) {
			x = lastX / v.getWidth();
			y = lastY / v.getHeight();
		}
		lastX = lastY = -1f;
		tapListener.onPhotoTap(v, x, y);
	}
}
