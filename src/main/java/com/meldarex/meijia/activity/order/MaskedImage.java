/*
 * Draws the drawable through a bitmap mask that subclasses supply via createMask, replacing the
 * normal ImageView drawing. onDraw opens an offscreen layer, stretches the drawable over the whole
 * view, then paints the lazily cached mask with DST_IN before restoring the layer; with no
 * drawable nothing is drawn.
 */
package com.meldarex.meijia.activity.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public abstract class MaskedImage
  extends ImageView
{
  /**
   * DST_IN keeps the image already drawn in the layer and scales its alpha by the mask's alpha, so
   * transparent mask pixels erase the image there.
   */
  private static final Xfermode XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  private Bitmap cachedMask;
  private Paint paint;
  
  public MaskedImage(Context paramContext)
  {
    super(paramContext);
  }
  
  public MaskedImage(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public MaskedImage(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * Called whenever no usable mask is cached; the result is drawn at the view's origin without
   * scaling, so its size should match the view.
   */
  public abstract Bitmap createMask();
   
  @Override
  protected void onDraw(Canvas paramCanvas)
  {
	  final Drawable localDrawable = getDrawable();
	    if (localDrawable != null) {
	      // Taken before the layer is opened so the catch block can unwind the layer even if the
	      // failure comes after saveLayer.
	      final int saveCount = paramCanvas.getSaveCount();
	      try
	      {
	        if (this.paint == null)
	        {
	          this.paint = new Paint();
	          this.paint.setFilterBitmap(false);
	          this.paint.setXfermode(XFERMODE);
	        }
	        int k = paramCanvas.saveLayer(0.0F, 0.0F, getWidth(), getHeight(), null, 31);
	        localDrawable.setBounds(0, 0, getWidth(), getHeight());
	        localDrawable.draw(paramCanvas);
	        // A recycled mask cannot be drawn, so it is replaced by a fresh one rather than
	        // reused.
	        if ((this.cachedMask == null) || (this.cachedMask.isRecycled())) {
	          this.cachedMask = createMask();
	        }
	        paramCanvas.drawBitmap(this.cachedMask, 0.0F, 0.0F, this.paint);
	        paramCanvas.restoreToCount(k);
	      }
	      catch (Exception localException)
	      {
	        // Any exception skips the rest of this frame's drawing; the canvas is restored and the
	        // error logged.
	        paramCanvas.restoreToCount(saveCount);
	        StringBuilder localStringBuilder = new StringBuilder().append("Attempting to draw with recycled bitmap. View ID = ").append(getId());
	        Log.e("MaskedImage", localStringBuilder.toString(), localException);
	      }
	    }
  }
}
