package LorlaTro.tools;

import platforms.Android.TiledLayer;
import platforms.base.ResourceManager;

/**
 * A background whose cells are the room background's and never change.
 */
public class ConstantTiledBackground extends TiledBackground {

	private ConstantTiledBackground(TiledLayer tiledLayer) {
		super(tiledLayer);
	}

	/** The room background is {rows, cols, tileWidth, tileHeight, cells row by row...}. */
	public static ConstantTiledBackground CreateInstance(int backgroundId) {
		int[] room = ResourceManager.getRoomBackground(backgroundId);
		int rows = room[0];
		int cols = room[1];
		ConstantTiledBackground background = new ConstantTiledBackground(new TiledLayer(backgroundId));
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				// Cells follow the 4-int header; cells past the end of the array read as 0.
				int index = 4 + r * cols + c;
				int cell = index < room.length ? room[index] : 0;
				background.myTiledLayer.setCell(c, r, cell);
				// A 0 cell is empty, and a single one sets myHasEmptyTiles.
				if (cell == 0) {
					background.myHasEmptyTiles = true;
				}
			}
		}
		background.movePrecise(0, 0);
		return background;
	}

	@Override
	public void update(long timeElapsed) {
		// Nothing changes over time
	}
}
