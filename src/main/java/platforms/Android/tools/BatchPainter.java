/*
 * Queues textured quads for a native renderer. batchBegin binds a texture and sends the batch
 * transform to native code, submit adds quads, and batchFlush renders what has been queued. A
 * change of texture flushes first.
 */
package platforms.Android.tools;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.collision.AlignedBox;
import LorlaTro.tools.collision.OrientedBox;

import platforms.Android.Quad;

public class BatchPainter {
	private static final AlignedBox sTempBox = new AlignedBox();
	private Texture mBoundTexture = null;

	static {
		// The native methods below come from the engine library, which is loaded here when the
		// class is initialized.
		System.loadLibrary("engine");
	}

	private native void nativeBegin(float x, float y, float width, float height, float pivotX,
			float pivotY, float scaleX, float scaleY, float angle);

	private native void nativeRender();

	private native void nativeSubmit(float quadX, float quadY, float quadWidth, float quadHeight,
			short u, short v, short uEnd, short vEnd, int quadIndex, int animationFrame);

	public final void batchBegin(Texture texture, int x, int y) {
		// Positions are scaled by 2880 into the box's units and divided back in the other
		// overload, so x = 5 with a screen offset of 3 yields (14400 + 8640) / 2880 = 8.0.
		sTempBox.Location.X = x * 2880;
		sTempBox.Location.Y = y * 2880;
		batchBegin(texture, sTempBox.getOB());
	}

	public final void batchBegin(Texture texture, OrientedBox box) {
		// Flush on a texture change so quads queued under the previous texture are rendered before
		// the new one is bound; beginning again with the same texture keeps adding to the current
		// batch.
		if (mBoundTexture != texture) {
			mBoundTexture = texture;
			batchFlush();
		}
		texture.bind(true);
		VBO.unbind();
		// Every box value is divided by 2880 to get floats; the screen drawing offset is scaled up
		// first so it is added in the same units.
		float x = ((float) (box.getLocationX() + BasicCanvas.ScreenDrawingOffsetX * 2880))
				/ 2880.0F;
		float y = ((float) (box.getLocationY() + BasicCanvas.ScreenDrawingOffsetY * 2880))
				/ 2880.0F;
		float w = ((float) box.getWidth()) / 2880.0F;
		float h = ((float) box.getHeight()) / 2880.0F;
		float pivotX = ((float) box.getPivotX()) / 2880.0F;
		float pivotY = ((float) box.getPivotY()) / 2880.0F;
		float scaleX = ((float) box.getScaleX()) / 2880.0F;
		float scaleY = ((float) box.getScaleY()) / 2880.0F;
		float angle = ((float) box.getAngle()) / 2880.0F;

		nativeBegin(x, y, w, h, pivotX, pivotY, scaleX, scaleY, angle);
	}

	public final void batchFlush() {
		nativeRender();
	}

	public final void submit(float quadX, float quadY, float quadWidth, float quadHeight, short u,
			short v, short uEnd, short vEnd, int quadIndex, int surfaceContainerIndex) {
		nativeSubmit(quadX, quadY, quadWidth, quadHeight, u, v, uEnd, vEnd, quadIndex,
				surfaceContainerIndex);
	}

	public final void submit(Quad quadInfo, int quadIndex) {
		// Uses surface container index 0.
		submit(quadInfo, quadIndex, 0);
	}

	public final void submit(Quad quadInfo, int quadIndex, int surfaceContainerIndex) {
		nativeSubmit(quadInfo.X, quadInfo.Y, quadInfo.Width, quadInfo.Height, quadInfo.U,
				quadInfo.V, quadInfo.UEnd, quadInfo.VEnd, quadIndex, surfaceContainerIndex);
	}
}
