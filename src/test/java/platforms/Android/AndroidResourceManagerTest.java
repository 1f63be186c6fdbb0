/*
 * Checks, under Robolectric, that the platform resource manager loads sprite images onto the GL
 * context and that sprite descriptors map their frames into those images. setUp takes the shared
 * GraphicsEx singleton through surface creation and resume, then updates its GL state with a new
 * SurfaceView's holder, and only then fetches the resource manager from the platform factory. One
 * test traces sprite 4 from its descriptor, through its default animation's first sub-sprite, to
 * the loaded image and that sub-sprite's UV box. The other test asks for an image id that has no
 * PNG and expects a RuntimeException whose cause is the IOException from the read.
 */
package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.SurfaceView;

import com.norrolio.platform.Platform;
import com.norrolio.render.Image;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platforms.base.GraphicsEx;
import platforms.base.ResourceManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidResourceManagerTest {

	private ResourceManager myResources;

	@Before
	public void setUp() {
		// Textures upload on the GL context the game thread makes once the surface exists
		GraphicsEx graphics = GraphicsEx.getInstance();
		graphics.onSurfaceCreated();
		graphics.onResume();
		graphics.updateGLState(new SurfaceView(RuntimeEnvironment.getApplication()).getHolder());
		// Fetched after the graphics state is set, so every getImage call in the tests runs
		// against a surface-backed context.
		myResources = Platform.getFactory().getResourceManager();
	}

	@Test
	public void spriteDescriptorCutsItsFrameFromTheLoadedImage() {
		// resources.txt: sprite 4 is 109 x 112, shown from images/4.png (128 x 128)
		ResourceManager.SpriteDescriptor sprite = ResourceManager.getSpriteDescriptor(4);
		// The default animation is found through mySpriteToDefaultAnimationMapping, indexed by
		// sprite id.
		ResourceManager.AnimationDescriptor animation = ResourceManager.getAnimationDescriptor(4,
				ResourceManager.mySpriteToDefaultAnimationMapping[4]);
		ResourceManager.SubSpriteDescriptor sub = animation.NormalSubSprites[0];
		assertEquals(4, sub.ImageId);
		assertEquals(109, sprite.Width);
		assertEquals(112, sprite.Height);

		Image image = myResources.getImage(sub.ImageId, ResourceManager.IMAGES_SUBFOLDER, false);
		assertEquals(128, image.getWidth());
		assertEquals(128, image.getHeight());
		// The frame's UVs (16384 = the whole image) span the sprite's size in the image
		short[] uv = sub.FramesUVMapping[0];
		// Integer division floors the result: a UV span of 14000 would give 14000 * 128 / 16384 =
		// 109.375, which floors to 109.
		assertEquals(sprite.Width, (uv[2] - uv[0]) * image.getWidth() / 16384);
		assertEquals(sprite.Height, (uv[3] - uv[1]) * image.getHeight() / 16384);
		// A second request shares the loaded texture
		assertSame(image, myResources.getImage(sub.ImageId, ResourceManager.IMAGES_SUBFOLDER, false));
	}

	@Test
	public void imageWithoutPngFailsWithTheReadError() {
		try {
			myResources.getImage((short) 3, ResourceManager.IMAGES_SUBFOLDER, false);
			fail("images/3.png does not exist");
		} catch (RuntimeException e) {
			// The cause's string is the assertion message, so a failure shows what was thrown
			// instead; a null cause fails the instanceof check and prints "null".
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IOException);
		}
	}
}
