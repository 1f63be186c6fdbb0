package LorlaTro.tools;

import LorlaTro.AbstractCanvas;

import platforms.Android.TiledLayer;

/**
 * A room background: a tile layer laid in the world with its top-left corner at the world origin,
 * so it moves on the screen with the world viewport.
 */
public abstract class TiledBackground {

	protected final TiledLayer myTiledLayer;
	protected boolean myHasEmptyTiles;
	private boolean myIsFrozen;
	// Precise world position of the layer's top-left corner
	private int myX;
	private int myY;

	protected TiledBackground(TiledLayer tiledLayer) {
		myTiledLayer = tiledLayer;
	}

	public TiledLayer getTiledLayer() {
		return myTiledLayer;
	}

	/** True when some cells show nothing, so the back colour has to be filled first. */
	public boolean hasEmptyTiles() {
		return myHasEmptyTiles;
	}

	public abstract void update(long timeElapsed);

	public boolean isFrozen() {
		return myIsFrozen;
	}

	public void setFrozen(boolean frozen) {
		myIsFrozen = frozen;
	}

	/** Moves the layer by a precise delta and places it on the screen (0, 0 only does that). */
	public void movePrecise(int dx, int dy) {
		// With 0, 0 it only follows the world viewport, which moves without the layer.
		myX += dx;
		myY += dy;
		// The screen place is the world position minus the viewport, turned into internal pixels.
		myTiledLayer.setPosition(Defines.logicalToInternalX(myX - AbstractCanvas.WorldspaceViewport.Location.X, false),
				Defines.logicalToInternalY(myY - AbstractCanvas.WorldspaceViewport.Location.Y, false));
	}

	public void dispose() {
		myTiledLayer.dispose();
	}
}
