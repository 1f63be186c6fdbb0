/*
 * Draws a grid of tiles as textured quads. The constructor loads a background descriptor, one
 * texture per tile set and one ImmutableGLSprite per texture, and sizes the grid from the room
 * background unless explicit column and row counts are given. setCell edits the grid and marks the
 * layer dirty. The next paint rebuilds every sprite's quads from the grid, then hands each sprite
 * to the shared batch painter under its own texture at the layer position. dispose returns the
 * quads to their pool and releases the images.
 */
package platforms.Android;

import LorlaTro.tools.collision.AlignedBox;

import com.norrolio.platform.Platform;
import com.norrolio.render.Graphics;

import platforms.Android.tools.ImmutableGLSprite;
import platforms.Android.tools.Texture;
import platforms.base.GraphicsEx;
import platforms.base.ResourceManager;

public class TiledLayer {

	/**
	 * Starts true so the first paint builds the mesh even though every cell is still zero.
	 */
	private boolean mIsDirty = true;
	private int mX = 0;
	private int mY = 0;
	private final AlignedBox myBox = new AlignedBox();
	boolean mDisposed = false;

	private Texture[] mTextures;
	private int mCols;
	private int mRows;
	private ImmutableGLSprite[] mBackground; // Array index = Texture index.
	private int mTileWidth;
	private int mTileHeight;
	/**
	 * Indexed [column][row]; 0 means an empty cell, and any other value is a tile index plus one.
	 */
	private int[][] mCells;
	private ResourceManager.BackgroundDescriptor mDesc;

	public TiledLayer(int backgoundId) {
		this(backgoundId, 0, 0);
	}

	public TiledLayer(int backgoundId, int columns, int rows) {
		mDesc = ResourceManager.getBackgroundDescriptor(backgoundId);

		mTextures = new Texture[mDesc.Tiles.length];
		int[] room = ResourceManager.getRoomBackground(backgoundId);

		// A zero count falls back to the room data, where index 1 holds columns and index 0 holds
		// rows; indexes 2 and 3 become the tile width and height.
		mCols = columns == 0 ? room[1] : columns;
		mRows = rows == 0 ? room[0] : rows;
		int width = room[2];
		int height = room[3];

		mBackground = new ImmutableGLSprite[mDesc.Tiles.length];

		for (int i = 0; i < mTextures.length; i++) {
			mTextures[i] = (Texture) Platform.getFactory().getResourceManager().getImage(mDesc.Tiles[i].ImageId, "images", true);
			// The capacity assumes every cell may place all its subtiles on this one sprite.
			mBackground[i] = new ImmutableGLSprite(mCols * mRows * mDesc.SubTilesPerTile, mTextures[i]);
		}

		mTileWidth = width;
		mTileHeight = height;
		mCells = new int[mCols][];
		for (int i = 0; i < mCols; i++) {
			mCells[i] = new int[mRows];
		}
		// TileCount is the sum of the tile counts of every tile set.
		TileCount = 0;
		if (mDesc.Tiles != null) {
			for (int i = 0; i < mDesc.Tiles.length; i++) {
				TileCount += mDesc.Tiles[i].TilesCount;
			}
		}
	}

	public int TileCount;

	private void rebuildMesh() {
		reset();

		int curX, curY;
		int imgW, imgH;

		final int subtilesPerTile = mDesc.SubTilesPerTile;
		final int colCount = mCells.length;

		for (int c = 0; c < colCount; c++) {
			final int[] col = mCells[c];
			final int rowCount = col.length;

			for (int r = 0; r < rowCount; r++) {
				int tileIdx = col[r];
				if (tileIdx == 0)
					continue;

				// Cells store tile index plus one, so shift back to a 0-based index.
				tileIdx--;

				int x = c * mTileWidth;
				int y = r * mTileHeight;
				curX = curY = 0;

				// Subtiles fill the tile row by row, starting at its top-left corner.
				for (int i = 0; i < mDesc.SubTilesPerTile; i++) {
					final int subTileIdx = tileIdx * subtilesPerTile + i;
					final int setIdx = mDesc.IndexToTileDescriptorMapping[subTileIdx];
					final ResourceManager.TileSetDescriptor set = mDesc.Tiles[setIdx];
					final ImmutableGLSprite surf = mBackground[setIdx];

					// Wrap example: with tile width 32 and subtile width 12, subtiles go at curX
					// 0, 12 and 24; curX is then 36, so the next subtile starts a new row at curY
					// + SubTileHeight.
					if (curX >= mTileWidth) {
						curX = 0;
						curY += mDesc.SubTileHeight;
					}

					// reset to defaults
					imgW = mDesc.SubTileWidth;
					imgH = mDesc.SubTileHeight;

					// check for the last subtiles that may get cut off
					if (mDesc.SubTileWidth + curX > mTileWidth) {
						imgW = mTileWidth - curX;
					}
					if (mDesc.SubTileHeight + curY > mTileHeight) {
						imgH = mTileHeight - curY;
					}

					int quad = surf.addQuad(x + curX, y + curY, imgW, imgH);

					// A set's UVMappings is indexed from that set's first subtile, hence the
					// subtraction of TilesStartIndex.
					final short[] uv = set.UVMappings[(subTileIdx - set.TilesStartIndex)];
					surf.mapTexture(quad, uv[0], uv[1], uv[2], uv[3]);

					curX += mDesc.SubTileWidth;
				}
			}
		}

		mIsDirty = false;
	}

	/**
	 * Returns every quad of every sprite to the shared quad pool, so rebuildMesh starts from empty
	 * sprites.
	 */
	private void reset() {
		for (int i = 0; i < mBackground.length; i++) {
			if (mBackground[i] != null) {
				mBackground[i].resetToNew();
			}
		}
	}

	public void dispose() {
		// The guard keeps a second call from releasing the images again.
		if (!mDisposed) {
			if (mBackground != null) {
				for (int i = 0; i < mBackground.length; i++) {
					if (mBackground[i] != null) {
						mBackground[i].resetToNew();
					}
				}
				mBackground = null;
			}

			for (int i = 0; i < mDesc.Tiles.length; i++) {
				Platform.getFactory().getResourceManager().releaseImage(mDesc.Tiles[i].ImageId);
			}

			mDisposed = true;
		}
	}

	public int getCell(int x, int y) {
		return mCells[x][y];
	}

	public void paint(Graphics g) {
		if (mIsDirty) {
			rebuildMesh();
		}
		// One batch per texture; the painter flushes queued quads whenever the texture differs
		// from the last one begun.
		for (int i = 0; i < mBackground.length; i++) {
			GraphicsEx.BatchPainter.batchBegin(mTextures[i], mX, mY);
			mBackground[i].drawBatched(-1);
		}
	}

	public void setCell(int curX, int curY, int value) {
		final int[] col = mCells[curX];
		// Writing the value a cell already holds leaves the mesh clean, so repeated writes cost no
		// rebuild.
		if (col[curY] != value) {
			mIsDirty = true;
			col[curY] = value;
		}
	}

	public void setPosition(int x, int y) {
		// Only moves the batch origin used in paint; no mesh rebuild is needed.
		mX = x;
		mY = y;
	}
}
