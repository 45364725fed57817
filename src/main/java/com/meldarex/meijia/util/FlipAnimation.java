/*
 * Rotates a view around the Y axis through the pivot (centerX, centerY) while shifting it along
 * the camera's z axis. The Camera is built in initialize, which the Animation framework calls
 * before applyTransformation, and each frame writes its matrix into the Transformation.
 */
package com.meldarex.meijia.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
	private Camera camera;

	private final float centerX;
	private final float centerY;

	private final float fromDegrees;
	private final float toDegrees;

	private final float depth;
	
	private final boolean reverse;

	public FlipAnimation(float fromDegrees, float toDegrees, 
			float centerX, float centerY, float depth, boolean reverse) 
	{
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = depth;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) 
	{
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
	{
		final float fromDegrees = this.fromDegrees;
		float degrees = fromDegrees
				+ ((toDegrees - fromDegrees) * interpolatedTime);

		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		camera.save();
		// k rises from 0 to 0.5 over the first half and falls back to 0; for example, time 0.75
		// gives 0.25. With reverse, the z offset is depth*k, which peaks at depth/2 mid-way.
		// Otherwise it is depth*(1-k): depth at both ends and depth/2 mid-way.
		float k = interpolatedTime;
		if (k > 0.5) {
			k = (float) (0.5 - Math.abs(k - 0.5));
		}
		if (reverse) {
			camera.translate(0, 0, depth * k);
		} else {
			camera.translate(0, 0, depth * (1.0f - k));
		}
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		// save and restore keep this frame's translate and rotate from carrying into the next
		// frame.
		camera.restore();

		// Moving the pivot to the origin before the transform and back after it makes the rotation
		// turn around the given center rather than the view's top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
