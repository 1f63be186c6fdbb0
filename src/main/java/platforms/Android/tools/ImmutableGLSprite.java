package platforms.Android.tools;

import LorlaTro.tools.java.AbstractObjectPool;

import java.util.Vector;

import platforms.Android.Quad;
import platforms.base.GraphicsEx;
import platforms.base.IPoolable;

/**
 * An immutable sprite is an optimized Sprite that does not change once its construction is
 * completed.
 */
public class ImmutableGLSprite implements IPoolable {
	/**
	 * Quads are pooled across all sprites, so resetToNew returns them for reuse instead of
	 * dropping them.
	 */
	private static final AbstractObjectPool sQuadPool = new AbstractObjectPool(1000) {
		@Override
		protected IPoolable newObject() {
			return new Quad();
		}
	};
	public Texture Texture;
	private Vector<Quad> mQuads;

	public ImmutableGLSprite(int initialCapacity, Texture texture) {
		this.Texture = texture;
		mQuads = new Vector<Quad>(initialCapacity);
	}

	public int addQuad(int x, int y, int width, int height) {
		int quad = mQuads.size();
		// The new quad's index equals the list size before it was added, and that is the handle
		// returned.
		mQuads.add((Quad) sQuadPool.get());

		setQuad(quad, x, y, width, height);
		return quad;
	}

	/**
	 * The given index is passed on with every quad; TiledLayer passes -1.
	 */
	public void drawBatched(int quadIndex) {
		BatchPainter painter = GraphicsEx.BatchPainter;
		for (int i = 0; i < mQuads.size(); i++) {
			painter.submit(mQuads.elementAt(i), quadIndex);
		}
	}

	public void mapTexture(int quad, short u, short v, short uEnd, short vEnd) {
		Quad info = mQuads.elementAt(quad);
		info.U = u;
		info.V = v;
		info.UEnd = uEnd;
		info.VEnd = vEnd;
	}

	@Override
	public void resetToNew() {
		// Recycle quads for reuse.
		for (int i = 0; i < mQuads.size(); i++) {
			sQuadPool.recycle(mQuads.elementAt(i));
		}
		// Quads stay in the pool after being recycled; indices handed out earlier stop being
		// valid.
		mQuads.clear();
	}

	/**
	 * Set the specified quad.
	 * 
	 * @param quad
	 *            an index that was returned from
	 *            {@link ImmutableGLSprite#addQuad(int, int, int, int)}.
	 */
	public void setQuad(int quad, float x, float y, float width, float height) {
		Quad info = mQuads.elementAt(quad);
		info.X = x;
		info.Y = y;
		info.Width = width;
		info.Height = height;
	}
}
