/*
 * Draws a multi-part animated sprite and tests it for pixel-level collisions. initMovableSprite
 * loads the sprite descriptor and calls rebuildAnimation, which swaps in an animation's
 * sub-sprites, acquires their textures and lays out their offsets through setTransform. animate
 * advances myCurrentFrame from elapsed time; it loops normally, but when a run-once animation ends
 * it restores the saved animation and queues an end event for the owning BasicSprite. paint and
 * pixelLevelCollidesWith both pick each sub-sprite's image frame from myCurrentFrame, and
 * collision maps are built lazily from bitmap pixels and cached in ResourceManager. dispose
 * releases images, while resetToNew clears state for pooled reuse.
 */
package com.norrolio.render;

import LorlaTro.BasicCanvas;
import LorlaTro.events.AnimationEndedEventHandler;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.CollisionMap;

import android.graphics.Bitmap;

import com.norrolio.platform.Platform;
import com.norrolio.support.IPoolable;

import java.io.IOException;

import platforms.Android.tools.BatchPainter;
import platforms.Android.tools.Texture;
import platforms.base.GraphicsEx;
import platforms.base.ResourceManager;
import platforms.base.ResourceManager.AnimationDescriptor;
import platforms.base.ResourceManager.SpriteDescriptor;
import platforms.base.ResourceManager.SubSpriteDescriptor;

public class MovableSprite implements IPoolable {

	/**
	 * Scratch array shared by every instance; transformRelativePosition fills and reads it within
	 * a single call, so no array is allocated per sub-sprite.
	 */
	private static final int[] sTransformRelativePositionBuffer = new int[5];

	/**
	 * Set by setAnimationRunOnce; when the animation passes its last frame, animate restores
	 * myPreviousAnimation instead of looping.
	 */
	public boolean IsRunningOnce;
	private int myCurrentTransform;
	private SpriteDescriptor mySpriteDescriptor;
	private Texture[] mTextures;
	private int[] myRelativeX;
	private int[] myRelativeY;
	private SubSpriteDescriptor[] myCurrentSubSpriteDescriptors;
	private AnimationDescriptor myCurrentAnimationDescriptor;
	private long myAnimationTimeElapsed;
	private int myCurrentFrame;
	private boolean myInterruptable = true;
	/**
	 * Animation to return to after a run-once animation; it is only captured when no run-once
	 * animation is already playing, so chained run-once calls resume the original one.
	 */
	private AnimationDescriptor myPreviousAnimation;
	private BasicSprite myFather;
	private int myWidth;
	private int myHeight;

	private int mX;
	private int mY;

	/**
	 * Returns the collision map for one sub-sprite at the current frame and transform, building it
	 * from bitmap pixels on the first request and caching it in ResourceManager under descriptor,
	 * frame offset and transform.
	 */
	private final CollisionMap getCollisionMap(int subSpriteIndex) {
		CollisionMap result = null;

		SubSpriteDescriptor subSpriteDescriptor = myCurrentSubSpriteDescriptors[subSpriteIndex];

		// Frame ID
		int frameOffset = 0;
		// A one-entry FrameSequence means the sub-sprite shows the same image on every animation
		// frame, so myCurrentFrame is ignored.
		if (subSpriteDescriptor.FrameSequence.length > 1) {
			frameOffset = subSpriteDescriptor.FrameSequence[myCurrentFrame];
		} else {
			frameOffset = subSpriteDescriptor.FrameSequence[0];
		}

		result = ResourceManager.getSpritesCollisionMap(subSpriteDescriptor, frameOffset, myCurrentTransform);
		if (result == null) {
			Texture myTexture = (Texture) Platform.getFactory().getResourceManager()
					.getImage(subSpriteDescriptor.ImageId, "images", false);
			int[] pixelsData = new int[subSpriteDescriptor.FrameWidth * subSpriteDescriptor.FrameHeight];
			// FramesUVMapping values are scaled by 16384 relative to the texture size: a
			// 512-pixel-wide texture with a mapping of 8192 gives x = 256.
			int x = myTexture.getWidth() * subSpriteDescriptor.FramesUVMapping[frameOffset][0] / 16384;
			int y = myTexture.getHeight() * subSpriteDescriptor.FramesUVMapping[frameOffset][1] / 16384;
			int w = subSpriteDescriptor.FrameWidth;
			int h = subSpriteDescriptor.FrameHeight;
			try {
				Bitmap bitmap = myTexture.getBitmap();
				// Copies exactly one w by h frame, with row stride w, into pixelsData.
				bitmap.getPixels(pixelsData, 0, w, x, y, w, h);
				bitmap.recycle();
			} catch (IOException e) {
				throw new RuntimeException();
			}
			// The image was fetched only for this pixel read, so it is released once the pixels
			// are copied.
			Platform.getFactory().getResourceManager().releaseImage(subSpriteDescriptor.ImageId);
			result = new CollisionMap(pixelsData, subSpriteDescriptor.FrameWidth, subSpriteDescriptor.FrameHeight,
					myCurrentTransform);
			ResourceManager.putSpritesCollisionMap(subSpriteDescriptor, frameOffset, myCurrentTransform, result);
		}
		return result;
	}

	/**
	 * Switches to another animation of the same sprite type: releases the images held for the old
	 * sub-sprites, then acquires textures and base offsets for the new ones.
	 */
	private void rebuildAnimation(int animationID) {
		AnimationDescriptor myAnimationDescriptor = ResourceManager.getAnimationDescriptor(mySpriteDescriptor.Id,
				animationID);

		if (myCurrentSubSpriteDescriptors != null) {
			for (SubSpriteDescriptor myCurrentSubSpriteDescriptor : myCurrentSubSpriteDescriptors) {
				Platform.getFactory().getResourceManager().releaseImage(myCurrentSubSpriteDescriptor.ImageId);
			}
		}

		myCurrentAnimationDescriptor = myAnimationDescriptor;
		myCurrentSubSpriteDescriptors = myCurrentAnimationDescriptor.NormalSubSprites;

		// These arrays only grow; when reused they may be longer than the sub-sprite count, so
		// every loop bounds itself by myCurrentSubSpriteDescriptors.length.
		if (mTextures == null || mTextures.length < myCurrentSubSpriteDescriptors.length) {
			mTextures = new Texture[myCurrentSubSpriteDescriptors.length];
		}
		if (myRelativeX == null || myRelativeX.length < myCurrentSubSpriteDescriptors.length) {
			myRelativeX = new int[myCurrentSubSpriteDescriptors.length];
			myRelativeY = new int[myCurrentSubSpriteDescriptors.length];
		}

		for (int i = 0; i < myCurrentSubSpriteDescriptors.length; i++) {
			mTextures[i] = (Texture) Platform.getFactory().getResourceManager().getImage(myCurrentSubSpriteDescriptors[i].ImageId,
					"images", true);
			myRelativeX[i] = myCurrentSubSpriteDescriptors[i].RelX;
			myRelativeY[i] = myCurrentSubSpriteDescriptors[i].RelY;
		}

		myWidth = mySpriteDescriptor.Width;
		myHeight = mySpriteDescriptor.Height;

		// Re-applies the current transform so the offsets copied from RelX and RelY above are
		// transformed for the new sub-sprites, then restarts at frame 0.
		setTransform(myCurrentTransform);
		setFrame(0);
	}

	/**
	 * Recomputes one sub-sprite's offset under myCurrentTransform; a sub-sprite at offset 0,0 with
	 * the full sprite size keeps the offset rebuildAnimation gave it.
	 */
	private void transformRelativePosition(int subSpriteIndex) {
		SubSpriteDescriptor descriptor = myCurrentSubSpriteDescriptors[subSpriteIndex];
		if (myCurrentSubSpriteDescriptors[subSpriteIndex].RelX != 0
				|| myCurrentSubSpriteDescriptors[subSpriteIndex].RelY != 0 ||
				// TODO: Should all three be tested? Or are they the same anyway?
				descriptor.FrameWidth != mySpriteDescriptor.Width || descriptor.FrameHeight != mySpriteDescriptor.Height) {
			int[] pData = sTransformRelativePositionBuffer;
			pData[0] = 0;
			// Values are doubled before CanvasManager.transformShape and halved after it, so RelX
			// 3 goes in as 6, and a returned 7 comes back as 3 by integer division.
			pData[1] = myCurrentSubSpriteDescriptors[subSpriteIndex].RelX * 2;
			pData[2] = myCurrentSubSpriteDescriptors[subSpriteIndex].RelY * 2;
			pData[3] = descriptor.FrameWidth * 2;
			pData[4] = descriptor.FrameHeight * 2;

			// TODO: Move this inside the CanvasManager
			CanvasManager.transformShape(pData, myCurrentTransform, mySpriteDescriptor.Width, mySpriteDescriptor.Height,
					null);

			myRelativeX[subSpriteIndex] = pData[1] / 2;
			myRelativeY[subSpriteIndex] = pData[2] / 2;
		}
	}

	public boolean IsInterruptible() {
		return myInterruptable;
	}

	/**
	 * Adds elapsedTime and, once at least Rate has built up, advances by whole frames and drops
	 * the remainder: with Rate 50 and 130 accumulated, the frame moves on by 2 and the leftover 30
	 * is discarded. Returns false only when a run-once animation ends and the restored animation
	 * has at most one frame.
	 */
	public boolean animate(long elapsedTime) {
		boolean resumed = true;

		myAnimationTimeElapsed += elapsedTime;

		short aniRate = myCurrentAnimationDescriptor.Rate;

		if (aniRate <= myAnimationTimeElapsed) {
			int frameDiff = (int) myAnimationTimeElapsed / aniRate;
			myCurrentFrame += frameDiff;
			myAnimationTimeElapsed = 0;

			if (myCurrentFrame >= myCurrentAnimationDescriptor.Frames) {
				// Here come the tricks for IRB animations :P
				if (IsRunningOnce) {
					if (myPreviousAnimation == null) {
						throw new RuntimeException("Finished running once with no animation to resume to!");
					}
					// Captured before setAnimation replaces myCurrentAnimationDescriptor, so the
					// event reports the animation that just finished.
					int animationID = myCurrentAnimationDescriptor.AbstractId;

					// Must come before setAnimation, which does nothing while myInterruptable is
					// false, as it is after a non-IRB run-once call.
					myInterruptable = true;
					setAnimation(myPreviousAnimation.AbstractId);
					myPreviousAnimation = null;
					IsRunningOnce = false;

					if (getAnimationLength() <= 1) {
						resumed = false;
					}
					AnimationEndedEventHandler.Instance.enqueueEvent(myFather, animationID);
				}
				// Else... Loop them m00keys!
				else {
					// Wraps past the end: with 4 frames, frame 5 becomes 1.
					myCurrentFrame %= myCurrentAnimationDescriptor.Frames;
				}
			}
			setFrame(myCurrentFrame);
		}

		return resumed;
	}

	/**
	 * Flushes the shared batch before releasing each sub-sprite image; afterwards
	 * initMovableSprite is needed before the sprite can animate or paint again.
	 */
	public void dispose() {
		GraphicsEx.BatchPainter.batchFlush();

		for (int i = 0; i < myCurrentSubSpriteDescriptors.length; i++) {
			Platform.getFactory().getResourceManager().releaseImage(myCurrentSubSpriteDescriptors[i].ImageId);
		}
		myCurrentAnimationDescriptor = null;
		myRelativeX = null;
		myRelativeY = null;
		myCurrentSubSpriteDescriptors = null;
		myCurrentSubSpriteDescriptors = null;
		mTextures = null;
		myFather = null;
	}

	public int getAnimationLength() {
		return myCurrentAnimationDescriptor.Frames;
	}

	public boolean isRunningOnce() {
		return IsRunningOnce;
	}

	public int getCurrentAnimation() {
		return myCurrentAnimationDescriptor.AbstractId;
	}

	/**
	 * Must be called before any method that reads the animation; the transform is reset first
	 * because rebuildAnimation re-applies myCurrentTransform.
	 */
	public void initMovableSprite(int spriteTypeID, int animationID, BasicSprite father) {
		mySpriteDescriptor = ResourceManager.getSpriteDescriptor(spriteTypeID);
		myFather = father;

		myCurrentTransform = 0;

		setPosition(0, 0);
		rebuildAnimation(animationID);
	}

	/**
	 * Submits one quad per sub-sprite to the shared BatchPainter, tinted with the father's
	 * A8R8G8B8 colour.
	 */
	public void paint(Graphics g) {
		GraphicsEx.GL.glLoadIdentity();

		BatchPainter painter = GraphicsEx.BatchPainter;
		for (int i = 0; i < myCurrentSubSpriteDescriptors.length; i++) {
			SubSpriteDescriptor descriptor = myCurrentSubSpriteDescriptors[i];
			Texture texture = mTextures[i];

			// Frame ID
			int frameOffset = 0;
			if (descriptor.FrameSequence.length > 1) {
				frameOffset = descriptor.FrameSequence[myCurrentFrame];
			} else {
				frameOffset = descriptor.FrameSequence[0];
			}

			int x = mX + myRelativeX[i] + BasicCanvas.ScreenDrawingOffsetX;
			int y = mY + myRelativeY[i] + BasicCanvas.ScreenDrawingOffsetY;

			short[] uv = descriptor.FramesUVMapping[frameOffset];

			// With no transform, the batch is begun with the father's screen OBB and the quad is
			// placed by its relative offset alone; every other transform begins at 0,0 and passes
			// absolute coordinates that include the sprite position and the screen drawing offset.
			if (myCurrentTransform == 0) {
				painter.batchBegin(texture, myFather.myPhysicalSprite.getScreenOBB());
			} else {
				painter.batchBegin(texture, 0, 0);
			}
			// The last argument holds the painter's flip/rotation flags for each transform
			switch (myCurrentTransform) {
				// Transform values outside 1 to 7 are drawn as transform 0.
				default:
				case 0:
					painter.submit(myRelativeX[i], myRelativeY[i], descriptor.FrameWidth, descriptor.FrameHeight,
							uv[0], uv[1], uv[2], uv[3], myFather.A8R8G8B8, 0);
					break;
				case 1:
					painter.submit(x, y, descriptor.FrameWidth, descriptor.FrameHeight, uv[0],
							uv[1], uv[2], uv[3], myFather.A8R8G8B8, 10);
					break;
				case 2:
					painter.submit(x, y, descriptor.FrameWidth, descriptor.FrameHeight, uv[0],
							uv[1], uv[2], uv[3], myFather.A8R8G8B8, 2);
					break;
				case 3:
					painter.submit(x, y, descriptor.FrameWidth, descriptor.FrameHeight, uv[0],
							uv[1], uv[2], uv[3], myFather.A8R8G8B8, 8);
					break;
				case 4:
					painter.submit(x, y, descriptor.FrameWidth, descriptor.FrameHeight, uv[0],
							uv[1], uv[2], uv[3], myFather.A8R8G8B8, 18);
					break;
				case 5:
					painter.submit(x, y, descriptor.FrameWidth, descriptor.FrameHeight, uv[0],
							uv[1], uv[2], uv[3], myFather.A8R8G8B8, 4);
					break;
				case 6:
					painter.submit(x, y, descriptor.FrameWidth, descriptor.FrameHeight, uv[0],
							uv[1], uv[2], uv[3], myFather.A8R8G8B8, 16);
					break;
				case 7:
					painter.submit(x, y, descriptor.FrameWidth, descriptor.FrameHeight, uv[0],
							uv[1], uv[2], uv[3], myFather.A8R8G8B8, 6);
					break;
			}
		}
	}

	/**
	 * Tests every pair of sub-sprites; collidesWith is always called on the left-hand map with a
	 * non-negative x offset, so x1 = 10 and x2 = 4 call c2.collidesWith(c1, 6, y1 - y2), while the
	 * y offset may be negative.
	 */
	public boolean pixelLevelCollidesWith(MovableSprite other) {
		for (int a = 0; a < myCurrentSubSpriteDescriptors.length; a++) {
			CollisionMap c1 = getCollisionMap(a);

			int x1 = this.mX + myRelativeX[a];
			int y1 = this.mY + myRelativeY[a];
			for (int b = 0; b < other.myCurrentSubSpriteDescriptors.length; b++) {
				CollisionMap c2;
				int x2 = other.mX + other.myRelativeX[b];
				int y2 = other.mY + other.myRelativeY[b];
				c2 = other.getCollisionMap(b);
				if (x1 > x2) {
					if (c2.collidesWith(c1, x1 - x2, y1 - y2)) {
						return true;
					}
				} else {
					if(c1.collidesWith(c2, x2 - x1, y2 - y1)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Clears state for pooled reuse without releasing any images, unlike dispose.
	 */
	@Override
	public void resetToNew() {
		IsRunningOnce = false;
		myFather = null;
		myCurrentTransform = 0;

		mySpriteDescriptor = null;
		mTextures = null;
		myCurrentSubSpriteDescriptors = null;
		myCurrentAnimationDescriptor = null;

		myAnimationTimeElapsed = 0;
		myCurrentFrame = 0;
		myInterruptable = true;
		myPreviousAnimation = null;

		myWidth = 0;
		myHeight = 0;

		myRelativeY = null;
		myRelativeX = null;
	}

	/**
	 * Ignored while a non-interruptible run-once animation plays; otherwise it restarts timing and
	 * cancels run-once mode.
	 */
	public void setAnimation(int animationID) {
		if (myInterruptable) {
			rebuildAnimation(animationID);
			myAnimationTimeElapsed = 0;
			IsRunningOnce = false;
		}
	}

	/**
	 * Plays animationID until its last frame, after which animate switches back to the saved
	 * animation. isIRB becomes myInterruptable, so false blocks setAnimation and further run-once
	 * calls until the animation ends.
	 */
	public void setAnimationRunOnce(int animationID, boolean isIRB) {
		if (myInterruptable) {
			AnimationDescriptor previousAnimation = myCurrentAnimationDescriptor;
			if (!IsRunningOnce) {
				myPreviousAnimation = previousAnimation;
			}
			setAnimation(animationID);
			IsRunningOnce = true;
			myInterruptable = isIRB;
		}
	}

	public void setFrame(int frame) {
		myCurrentFrame = frame;
	}

	public void setPosition(int x, int y) {
		mX = x;
		mY = y;
	}

	/**
	 * Requires loaded sub-sprites. On-side transforms swap the reported size, so a 32 by 16 sprite
	 * reports width 16 and height 32.
	 */
	public void setTransform(int transform) {
		myCurrentTransform = transform;

		for (int i = 0; i < myCurrentSubSpriteDescriptors.length; i++) {
			transformRelativePosition(i);
		}

		if (CanvasManager.isOnSide(myCurrentTransform)) {
			myWidth = mySpriteDescriptor.Height;
			myHeight = mySpriteDescriptor.Width;
		} else {
			myWidth = mySpriteDescriptor.Width;
			myHeight = mySpriteDescriptor.Height;
		}
	}
}
