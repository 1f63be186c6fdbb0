package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.tools.collision.AlignedBox;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.render.Graphics;
import com.norrolio.render.MovableSprite;
import com.norrolio.support.IPoolable;

/**
 * The body of a sprite that is seen: its box, motion, drawing and collision tests. LogicalBox is
 * in precise logical units, in the world, or on the screen for a static (screen-anchored) sprite.
 * Velocities are precise units per second and accelerations per second squared; scale speeds are
 * percent times PRECISION per second (the units of Actions.setScale) and scale accelerations per
 * second squared.
 */
public class PhysicalSprite implements IPoolable {

	public final OrientedBox LogicalBox = new OrientedBox();
	public boolean IsVisible = true;
	public boolean IsStatic;
	public boolean myIsOverlay;
	public MovableSprite myMovableSprite;

	/** Fixed-point z; FixedPointZCollection draws the lowest first */
	public int PositionZ;
	public int VelocityX;
	public int VelocityY;
	public int AccelerationX;
	public int AccelerationY;
	public int XScaleSpeed;
	public int YScaleSpeed;
	public int XScaleAcceleration;
	public int YScaleAcceleration;

	private BasicSprite myOwner;
	private final OrientedBox myScreenBox = new OrientedBox();
	private final HitboxIndexIterator myHitboxIterator = new HitboxIndexIterator();
	// Remainders of the integer steps of update, so that slow motion is not lost
	private final long[] myRests = new long[8];

	/**
	 * Hitbox indices of a collision test. Every resolution names one box: the index given (the
	 * whole box for a negative index, otherwise a hitbox item of the canvas).
	 */
	public static class HitboxIndexIterator {
		private int myIndex;
		private boolean myHasNext;

		public boolean hasNext() {
			return myHasNext;
		}

		public int next() {
			myHasNext = false;
			return myIndex;
		}
	}

	/**
	 * owner is null for a body that no sprite owns (the touch cursor); width, height and the
	 * pivot are precise logical units.
	 */
	public void initPhysicalSprite(MovableSprite movableSprite, int width, int height, int pivotX, int pivotY,
			BasicSprite owner, boolean isStatic) {
		myMovableSprite = movableSprite;
		myOwner = owner;
		IsStatic = isStatic;
		LogicalBox.Location.assign(0, 0);
		LogicalBox.Size.Width = width;
		LogicalBox.Size.Height = height;
		LogicalBox.Pivot.assign(pivotX, pivotY);
		// Places the drawn sprite at once. Scale and angle keep whatever resetToNew or an earlier
		// use left.
		movePrecise(0, 0);
	}

	public void setPositionPrecise(int x, int y) {
		LogicalBox.Location.assign(x, y);
		movePrecise(0, 0);
	}

	/** Moves the box and brings the drawn sprite to its place on the screen (0, 0 only does that). */
	public void movePrecise(int dx, int dy) {
		LogicalBox.Location.X += dx;
		LogicalBox.Location.Y += dy;
		if (myMovableSprite != null) {
			AlignedBox screen = getScreenOBB().getBoundingAABB();
			// Converts to whole internal pixels. The division truncates toward zero, also for
			// boxes left of or above the screen edge.
			myMovableSprite.setPosition(screen.Location.X / Defines.PRECISION, screen.Location.Y / Defines.PRECISION);
		}
	}

	void update(long timeElapsed) {
		long t = timeElapsed;
		int oldVelocityX = VelocityX;
		int oldVelocityY = VelocityY;
		// Velocities change before the distance is taken, because the distance uses both the old
		// and the new speed.
		VelocityX += step(0, AccelerationX * t, Defines.JUMP_UPDATE_RATE);
		VelocityY += step(1, AccelerationY * t, Defines.JUMP_UPDATE_RATE);
		// The distance at the mean of the old and new speed is exact under constant acceleration
		int dx = step(2, ((long) oldVelocityX + VelocityX) * t, 2L * Defines.UPDATE_RATE);
		int dy = step(3, ((long) oldVelocityY + VelocityY) * t, 2L * Defines.UPDATE_RATE);

		// Scale speeds are in percent: 100 % is a scale of PRECISION
		int oldXScaleSpeed = XScaleSpeed;
		int oldYScaleSpeed = YScaleSpeed;
		XScaleSpeed += step(6, XScaleAcceleration * t, Defines.JUMP_UPDATE_RATE);
		YScaleSpeed += step(7, YScaleAcceleration * t, Defines.JUMP_UPDATE_RATE);
		// 200 is the halving times 100 percent. Example: a speed of 100 * PRECISION held over t =
		// UPDATE_RATE adds 200 * PRECISION * UPDATE_RATE / (200 * UPDATE_RATE) = PRECISION, one
		// whole scale.
		int dsx = step(4, ((long) oldXScaleSpeed + XScaleSpeed) * t, 200L * Defines.UPDATE_RATE);
		int dsy = step(5, ((long) oldYScaleSpeed + YScaleSpeed) * t, 200L * Defines.UPDATE_RATE);
		LogicalBox.ScaleX += dsx;
		LogicalBox.ScaleY += dsy;

		// A scale change alone still changes the bounding box, so a scale step also re-places the
		// drawn sprite.
		if (dx != 0 || dy != 0 || dsx != 0 || dsy != 0) {
			movePrecise(dx, dy);
		}
	}

	/**
	 * Rest slots: 0, 1 speed; 2, 3 position; 4, 5 scale; 6, 7 scale speed. Example: 7 over divisor
	 * 3 returns 2 and keeps 1; the next 7 makes 8, returns 2 and keeps 2. Java's % keeps the sign,
	 * so negative motion carries a negative rest.
	 */
	private int step(int rest, long amount, long divisor) {
		long total = amount + myRests[rest];
		myRests[rest] = total % divisor;
		return (int) (total / divisor);
	}

	/** The world (or screen, when static) bounding box of the turned and scaled box. */
	public AlignedBox getAABB() {
		return LogicalBox.getBoundingAABB();
	}

	public int getLogicalX() {
		return getAABB().Location.X;
	}

	public int getLogicalY() {
		return getAABB().Location.Y;
	}

	public int getLogicalWidth() {
		return getAABB().Size.Width;
	}

	public int getLogicalHeight() {
		return getAABB().Size.Height;
	}

	/**
	 * The box on the internal screen, in internal pixels times PRECISION: the pivot lands where
	 * the logical pivot shows (minus the world viewport unless static), size and pivot stay in
	 * logical units and the scale carries the logical-to-internal ratio. The same box is refilled
	 * on each call.
	 */
	public OrientedBox getScreenOBB() {
		OrientedBox box = LogicalBox;
		int pivotX = box.Location.X + box.Pivot.X;
		int pivotY = box.Location.Y + box.Pivot.Y;
		if (!IsStatic) {
			pivotX -= AbstractCanvas.WorldspaceViewport.Location.X;
			pivotY -= AbstractCanvas.WorldspaceViewport.Location.Y;
		}
		// The same object comes back on every call, and paint reads it twice, so use it before the
		// next call.
		OrientedBox screen = myScreenBox;
		screen.Size.Width = box.Size.Width;
		screen.Size.Height = box.Size.Height;
		screen.Pivot.assign(box.Pivot.X, box.Pivot.Y);
		// Location is chosen so that Location + Pivot lands on the converted pivot. Example: with
		// ratio PRECISION / 2, pivot point 1000 becomes 500, and pivot 40 gives Location 460.
		screen.Location.assign(toInternal(pivotX, Defines.InternalToLogicalWidthRatio) - box.Pivot.X,
				toInternal(pivotY, Defines.InternalToLogicalHeightRatio) - box.Pivot.Y);
		// With ratio PRECISION / 2, scale PRECISION becomes PRECISION / 2, so the logical size is
		// drawn at half.
		screen.ScaleX = toInternal(box.ScaleX, Defines.InternalToLogicalWidthRatio);
		screen.ScaleY = toInternal(box.ScaleY, Defines.InternalToLogicalHeightRatio);
		screen.Angle = box.Angle;
		return screen;
	}

	private static int toInternal(int logical, long ratio) {
		// int times long is done in long, so the product does not wrap before the division.
		return (int) (logical * ratio / Defines.PRECISION);
	}

	public boolean isVisibleOnScreen() {
		AlignedBox box = getScreenOBB().getBoundingAABB();
		// The comparisons are strict, so a box that only touches an edge counts as off screen.
		return box.Location.X < AbstractCanvas.InternalWidth * Defines.PRECISION && box.getRight() > 0
				&& box.Location.Y < AbstractCanvas.InternalHeight * Defines.PRECISION && box.getBottom() > 0;
	}

	/** Draws the animation, then the canvas items over it. */
	public void paint(Graphics g) {
		// Hidden or off-screen bodies skip the repositioning as well.
		if (!IsVisible || !isVisibleOnScreen()) {
			return;
		}
		if (myMovableSprite != null) {
			// The viewport may have moved since the last update, so the place is taken again.
			movePrecise(0, 0);
			myMovableSprite.paint(g);
		}
		// A body without an owner, such as the touch cursor, has no canvas items.
		if (myOwner != null && myOwner.myCanvasManager != null) {
			myOwner.myCanvasManager.paint(g, getScreenOBB(), myOwner.A8R8G8B8);
		}
	}

	/**
	 * resolution is not read. The one iterator is reused, so two tests on the same body at once
	 * share it.
	 */
	public HitboxIndexIterator getHitboxIterator(int resolution, int hitboxIndex) {
		myHitboxIterator.myIndex = hitboxIndex;
		myHitboxIterator.myHasNext = true;
		return myHitboxIterator;
	}

	/**
	 * An id unique among the live hitboxes: for a canvas hitbox item (resolution 1) the item's
	 * id, else minus the owner's UID (the whole box).
	 */
	public int getHitboxId(int resolution, int hitboxIndex) {
		if (resolution == 1) {
			// Needs an owner with a canvas manager.
			return myOwner.myCanvasManager.getItemId(hitboxIndex);
		}
		return -myOwner.myUID;
	}

	/**
	 * Fills out with the hitbox: the whole box for a negative index, else the canvas item of that
	 * index, placed, scaled and turned with the box.
	 */
	public OrientedBox getHitbox(OrientedBox out, int hitboxId, int hitboxIndex) {
		OrientedBox box = LogicalBox;
		out.Location.assign(box.Location.X, box.Location.Y);
		out.Size.Width = box.Size.Width;
		out.Size.Height = box.Size.Height;
		out.Pivot.assign(box.Pivot.X, box.Pivot.Y);
		out.ScaleX = box.ScaleX;
		out.ScaleY = box.ScaleY;
		out.Angle = box.Angle;
		if (hitboxIndex >= 0) {
			CanvasManager canvas = myOwner.myCanvasManager;
			int x = canvas.getParam(hitboxIndex, CanvasManager.PARAM_X);
			int y = canvas.getParam(hitboxIndex, CanvasManager.PARAM_Y);
			// The pivot stays on the same point, so the item turns and scales with the sprite
			out.Location.assign(box.Location.X + x, box.Location.Y + y);
			// Example: a box at 100 with pivot 50 and an item at x 20 gives location 120 and pivot
			// 30; both pivots sit at 150.
			out.Pivot.assign(box.Pivot.X - x, box.Pivot.Y - y);
			out.Size.Width = canvas.getParam(hitboxIndex, CanvasManager.PARAM_WIDTH);
			out.Size.Height = canvas.getParam(hitboxIndex, CanvasManager.PARAM_HEIGHT);
		}
		return out;
	}

	/**
	 * Pixel test of the two animations where they show on the screen; a body without an
	 * animation is tested by its box.
	 */
	public boolean pixelLevelCollidesWith(PhysicalSprite other) {
		if (myMovableSprite == null || other.myMovableSprite == null) {
			return LogicalBox.collidesWith(other.LogicalBox);
		}
		// Both screen positions are refreshed first, because the pixel test reads where the drawn
		// sprites are.
		movePrecise(0, 0);
		other.movePrecise(0, 0);
		return myMovableSprite.pixelLevelCollidesWith(other.myMovableSprite);
	}

	/** Lets go of the animation's images; the pools take the parts afterwards. */
	public void dispose() {
		if (myMovableSprite != null) {
			myMovableSprite.dispose();
		}
		// The animation reference stays until resetToNew clears it.
		myOwner = null;
	}

	@Override
	public void resetToNew() {
		myMovableSprite = null;
		myOwner = null;
		IsVisible = true;
		IsStatic = false;
		myIsOverlay = false;
		LogicalBox.Location.assign(0, 0);
		LogicalBox.Size.Width = 0;
		LogicalBox.Size.Height = 0;
		LogicalBox.Pivot.assign(0, 0);
		// PRECISION is a scale of 100 %.
		LogicalBox.ScaleX = Defines.PRECISION;
		LogicalBox.ScaleY = Defines.PRECISION;
		LogicalBox.Angle = 0;
		PositionZ = 0;
		VelocityX = 0;
		VelocityY = 0;
		AccelerationX = 0;
		AccelerationY = 0;
		XScaleSpeed = 0;
		YScaleSpeed = 0;
		XScaleAcceleration = 0;
		YScaleAcceleration = 0;
		// Stale rests would add a fraction of the previous user's motion to the next one.
		for (int i = 0; i < myRests.length; i++) {
			myRests[i] = 0;
		}
	}
}
