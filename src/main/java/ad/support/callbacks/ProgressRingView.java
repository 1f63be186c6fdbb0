/*
 * Custom View that draws a ring-shaped arc in either a determinate or an indeterminate mode. In
 * determinate mode, startAnimation turns the base angle once and grows the sweep from zero to
 * progress, and setProgress later animates the sweep from its current value. In indeterminate
 * mode, it chains one grow-and-slide sequence per segment into an AnimatorSet that
 * CancelAwareAnimatorListener restarts after each natural end. Animation starts on attach when
 * startOnAttach is set, on becoming visible, and on a mode switch. It stops on detach or when
 * hidden, and onDraw reads the angle fields that the update listeners change.
 */
package ad.support.callbacks;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public final class ProgressRingView extends View 
{
  /**
   * Extra rotation that onDraw adds to baseAngle in indeterminate mode; it is package-visible
   * alongside the other animated fields.
   */
  float indeterminateOffset;
  /**
   * Arc length in degrees drawn in indeterminate mode; each indeterminate start resets it to 15.
   */
  float indeterminateSweep;
  List<Object> listeners;
  private boolean startOnAttach;
  private AnimatorSet spinAnimatorSet;
  /**
   * Start angle of every arc drawn; determinate starts reset it to startAngle.
   */
  float baseAngle;
  /**
   * Segments per indeterminate cycle. With zero, the loop adds no segments and the set starts
   * empty.
   */
  private int segmentCount;
  private float startAngle;
  private int animationDuration;
  /**
   * Current determinate sweep, in progress units rather than degrees; onDraw converts it using
   * maxProgress.
   */
  float sweepAngle;
  private ValueAnimator hiddenAngleVal;
  private ValueAnimator progressAnimator;
  private boolean indeterminate;
  private int spinDuration;
  private int progressDuration;
  private Paint ringPaint;
  private RectF ringBounds;
  private int color;
  
  private int thickness;
  private float progress;
  /**
   * The progress value that onDraw maps to a full 360-degree arc.
   */
  private float maxProgress;
  /**
   * Side of the square the ring fits in, taken from the smaller of the two dimensions.
   */
  private int ringSize;

  public ProgressRingView(Context context)
  {
    super(context);
    ringPaint = new Paint();
    ringBounds = new RectF();
    listeners = new ArrayList<Object>();
  }
  
  @TargetApi(11)
  public final void startAnimation()
  {
	    if ((hiddenAngleVal != null) && (hiddenAngleVal.isRunning())) {
	      hiddenAngleVal.cancel();
	    }
	    if ((progressAnimator != null) && (progressAnimator.isRunning())) {
	      progressAnimator.cancel();
	    }
	    if ((spinAnimatorSet != null) && (spinAnimatorSet.isRunning())) {
	      spinAnimatorSet.cancel();
	    }
	    if (!indeterminate)
	    {
	      this.baseAngle = this.startAngle;
	      // One full turn from startAngle, decelerating, over spinDuration milliseconds.
	      this.hiddenAngleVal = ValueAnimator.ofFloat(new float[] { this.baseAngle, this.baseAngle + 360.0F });
	      this.hiddenAngleVal.setDuration(this.spinDuration);
	      this.hiddenAngleVal.setInterpolator(new DecelerateInterpolator(2.0F));
	      this.hiddenAngleVal.addUpdateListener(new AnimatorValueListener(this));
	      this.hiddenAngleVal.start();
	      // The sweep restarts from zero, so the arc grows from nothing up to the stored progress
	      // over progressDuration.
	      this.sweepAngle = 0.0F;
	      this.progressAnimator = ValueAnimator.ofFloat(new float[] { this.sweepAngle, this.progress });
	      this.progressAnimator.setDuration(this.progressDuration);
	      this.progressAnimator.setInterpolator(new LinearInterpolator());
	      this.progressAnimator.addUpdateListener(new AnimationUpdateListener(this));
	      this.progressAnimator.start();
	    }
	    else
	    {
	      this.indeterminateSweep = 15.0F;
	      this.spinAnimatorSet = new AnimatorSet();
	      AnimatorSet previousSet = null;
	      for (int i = 0;; i++)
	      {
	        if (i >= this.segmentCount) {
	          break;
	        }
	        // f5 is the largest sweep for a segment, and each segment's start is f5 - 15 degrees
	        // past the previous one. Example with 4 segments: f5 = 360*3/4 + 15 = 285, so f3 is
	        // -90, 180, 450 and 720 for i = 0 to 3.
	        float f5 = 360.0F * ((float)this.segmentCount - 1.0F) / this.segmentCount + 15.0F;
	        float f3 = (f5 - 15.0F) * i + -90.0F;
	        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] { 15.0F, f5 });
	        // Integer division: for example, 4000 ms and 4 segments give 500 ms per half. Each
	        // segment has two halves, so one whole cycle takes 4000 ms.
	        valueAnimator.setDuration(this.animationDuration / this.segmentCount / 2);
	        valueAnimator.setInterpolator(new DecelerateInterpolator(1.0F));
	        valueAnimator.addUpdateListener(new SegmentUpdateListener(this));
	        // The rotation advances 720/segmentCount degrees per segment, split across two halves.
	        // With 4 segments and i = 1, it goes 180 to 270 here and 270 to 360 below, so a full
	        // cycle adds two turns.
	        ValueAnimator startRotationAnimator = ValueAnimator.ofFloat(new float[] { 720.0F * i / this.segmentCount, (0.5F + i) * 720.0F / this.segmentCount });
	        startRotationAnimator.setDuration(this.animationDuration / this.segmentCount / 2);
	        startRotationAnimator.setInterpolator(new LinearInterpolator());
	        startRotationAnimator.addUpdateListener(new AlphaUpdateListener(this));
	        // Second half: the arc start slides from f3 by f5 - 15 degrees, for example 270 with 4
	        // segments.
	        ValueAnimator alphaCache = ValueAnimator.ofFloat(new float[] { f3, f3 + f5 - 15.0F });
	        alphaCache.setDuration(this.animationDuration / this.segmentCount / 2);
	        alphaCache.setInterpolator(new DecelerateInterpolator(1.0F));
	        alphaCache.addUpdateListener(new SlideAnimationListener(this, f5, f3));
	        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(new float[] { (0.5F + i) * 720.0F / this.segmentCount, (i + 1.0F) * 720.0F / this.segmentCount });
	        valueAnimator2.setDuration(this.animationDuration / this.segmentCount / 2);
	        valueAnimator2.setInterpolator(new LinearInterpolator());
	        valueAnimator2.addUpdateListener(new FadeAnimationListener(this));
	        AnimatorSet animatorSet1 = new AnimatorSet();
	        // Sweep growth and the first rotation half play together. The slide and the second
	        // rotation half then play together, after the first rotation half.
	        animatorSet1.play(valueAnimator).with(startRotationAnimator);
	        animatorSet1.play(alphaCache).with(valueAnimator2).after(startRotationAnimator);
	        // Each segment is queued after the previous one, so the segments play in order inside
	        // one set.
	        AnimatorSet.Builder builder2 = this.spinAnimatorSet.play(animatorSet1);
	        if (previousSet != null) {
	          builder2.after(previousSet);
	        }
	        previousSet = animatorSet1;
	      }
	      // On a natural end, this listener calls startAnimation again, which rebuilds and loops
	      // the set.
	      this.spinAnimatorSet.addListener(new CancelAwareAnimatorListener(this));
	      this.spinAnimatorSet.start();
	      // Listeners are iterated but not notified
	      for (Object listener : this.listeners) {
	      }
	    }
  }

  @Override
  protected final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if (startOnAttach) {
      startAnimation();
    }
  }

  @Override
  protected final void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // Stops all animators so none keeps changing fields of a view that is no longer attached.
    cancelAnimators();
  }

  @Override
  protected final void onDraw(Canvas paramCanvas)
  {
    super.onDraw(paramCanvas);
    // The layout editor has no running animators, so it draws the static progress. Example:
    // progress 30 with max 100 gives a 108-degree arc.
    float f = isInEditMode() ? progress / maxProgress * 360.0F : sweepAngle / maxProgress * 360.0F;
    if (!indeterminate) {
      paramCanvas.drawArc(ringBounds, baseAngle, f, false, ringPaint);
    } else {
      // Indeterminate mode draws a fixed-length arc rotated by the animated offset instead of a
      // progress-based sweep.
      paramCanvas.drawArc(ringBounds, indeterminateOffset + baseAngle, indeterminateSweep, false, ringPaint);
    }
  }

  @Override
  protected final void onMeasure(int paramInt1, int paramInt2)
  {
    super.onMeasure(paramInt1, paramInt2);
    // Total horizontal padding; the next line is the total vertical padding.
    int leftPadding = this.getPaddingLeft() + this.getPaddingRight();
    int topPadding = this.getPaddingTop() + this.getPaddingBottom();
    int sideSize = this.getMeasuredWidth() - leftPadding;
    int bottomSize = this.getMeasuredHeight() - topPadding;
    int minSideSize = sideSize;
    // Forces a square: the smaller content side plus padding on each axis. Example: 220x140
    // measured with 10 padding per side gives content 200x100, ringSize 100 and a final size of
    // 120x120.
    if (sideSize >= bottomSize) {
      minSideSize = bottomSize;
    }
    this.ringSize = minSideSize;
    this.setMeasuredDimension(this.ringSize + leftPadding, this.ringSize + topPadding);
  }

  @Override
  protected final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight)
  {
    super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    // Uses the smaller full dimension, padding included, and replaces the ringSize from onMeasure
    // before bounds are recomputed.
    int finalSize = newWidth;
    if (newWidth >= newHeight) {
      finalSize = newHeight;
    }
    this.ringSize = finalSize;
    updateBounds();
  }

  public final void setThickness(int pix)
  {
    // Thickness sets both the stroke width and the inset of the bounds, so both are refreshed.
    this.thickness = pix;
    updatePaint();
    updateBounds();
    invalidate();
  }

  @Override
  public final void setVisibility(int newVisibility)
  {
      int prevVisibility = getVisibility();
      super.setVisibility(newVisibility);
      // Returns early when visibility is unchanged, so repeated calls do not restart the
      // animation.
      if (newVisibility == prevVisibility) {
        return;
      }
      // Android visibility constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
      if (newVisibility == 0) {
        startAnimation();
      } else if ((newVisibility == 8) || (newVisibility == 4)) {
        cancelAnimators();
      }
  }

  public final int getColor()
  {
    return color;
  }

  public final int getThickness()
  {
    return thickness;
  }

  public final float getProgress()
  {
    return progress;
  }

  public final float getMaxProgress()
  {
    return maxProgress;
  }

  private void updatePaint()
  {
    ringPaint.setColor(color);
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(thickness);
    // Butt caps end the stroke exactly at the arc's start and sweep angles.
    ringPaint.setStrokeCap(Paint.Cap.BUTT);
  }

  private void updateBounds()
  {
    int leftPadding = this.getPaddingLeft();
    int topPadding = this.getPaddingTop();
    // Insets the oval by padding plus thickness, with right and bottom measured from ringSize.
    // Example: ringSize 100, padding 5 and thickness 4 give 9,9 to 91,91.
    this.ringBounds.set(leftPadding + this.thickness, topPadding + this.thickness, this.ringSize - leftPadding - this.thickness, this.ringSize - topPadding - this.thickness);
  }

  public final void setColor(int color)
  {
    this.color = color;
    this.updatePaint();
    this.invalidate();
  }

  public final void setMaxProgress(float max)
  {
    this.maxProgress = max;
    this.invalidate();
  }
  
	@TargetApi(11)
	public final void setProgress(float progress) {
		// Stored even in indeterminate mode, so a later determinate start animates up to this
		// value.
		this.progress = progress;
		if (!indeterminate) {
			if ((progressAnimator != null) && (progressAnimator.isRunning())) {
				progressAnimator.cancel();
			}
			// Starts from the current sweep rather than zero, so a change continues from the arc
			// already drawn.
			progressAnimator = ValueAnimator.ofFloat(new float[] {sweepAngle, progress});
			progressAnimator.setDuration(progressDuration);
			progressAnimator.setInterpolator(new LinearInterpolator());
			progressAnimator.addUpdateListener(new ScaleAnimationListener(this));
			progressAnimator.addListener(new FadeAnimatorListener(this, progress));
			progressAnimator.start();
		}
		invalidate();
		for (Object listener : listeners) {
		}
	}

  public final void setIndeterminate(boolean paramBoolean)
  {
    boolean oldVal = indeterminate;
    boolean bool = false;
    // Switching mode restarts the animation in the new mode.
    if (indeterminate != paramBoolean) {
      bool = true;
    }
    indeterminate = paramBoolean;
    if (bool) {
      startAnimation();
    }
    if (oldVal != paramBoolean) {
      for (Object listener : listeners) {
      }
    }
  }
  
  @TargetApi(11)
  private void cancelAnimators()
  {
      // Each reference is cleared after cancelling, so later null checks treat that animator as
      // absent.
      if (hiddenAngleVal != null)
      {
        hiddenAngleVal.cancel();
        hiddenAngleVal = null;
      }
      if (progressAnimator != null)
      {
        progressAnimator.cancel();
        progressAnimator = null;
      }
      if (spinAnimatorSet != null)
      {
        // Animator.cancel reports onAnimationCancel before onAnimationEnd, so
        // CancelAwareAnimatorListener marks itself cancelled and does not restart the ring.
        spinAnimatorSet.cancel();
        spinAnimatorSet = null;
        return;
      }
  }  
}
