package LorlaTro.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BasicSpriteTest {

	/**
	 * Precise units per pixel.
	 */
	private static final int P = Defines.PRECISION;

	private static BasicSprite body() {
		return BasicSprite.CreateOnlyCanvas(new short[] {0}, 10 * P, 10 * P, 0, 0, 0, 0, 0, null, false);
	}

	private static int x(BasicSprite sprite) {
		return sprite.myPhysicalSprite.LogicalBox.Location.X;
	}

	@Test
	public void velocityAndAccelerationMoveTheSpriteOverElapsedTime() {
		// 10 px/s for half a second
		BasicSprite sprite = body();
		Actions.setVelocity(sprite, 10 * P, 0);
		sprite.update(500);
		// 10 px/s for 0.5 s is 5 px, 14400 units.
		assertEquals(5 * P, x(sprite));

		// 10 px/s^2 from rest for 1 s: 5 px and 10 px/s, in one frame or in ten
		BasicSprite once = body();
		BasicSprite tenTimes = body();
		Actions.setAcceleration(once, 10 * P, -10 * P);
		Actions.setAcceleration(tenTimes, 10 * P, -10 * P);
		once.update(1000);
		for (int i = 0; i < 10; i++) {
			tenTimes.update(100);
		}
		for (BasicSprite s : new BasicSprite[] {once, tenTimes}) {
			// x = a t² / 2 = 10 * 1 / 2 = 5 px; ten 100 ms frames add up to the same value.
			assertEquals(5 * P, x(s));
			assertEquals(-5 * P, s.myPhysicalSprite.LogicalBox.Location.Y);
			assertEquals(10 * P, s.myPhysicalSprite.VelocityX);
			assertEquals(-10 * P, s.myPhysicalSprite.VelocityY);
		}

		// 1 px/s in 1 ms frames of 2.88 precise units: the fractions add up to the whole pixel,
		// both ways
		BasicSprite slow = body();
		BasicSprite back = body();
		Actions.setVelocity(slow, P, 0);
		Actions.setVelocity(back, -P, 0);
		for (int i = 0; i < 1000; i++) {
			slow.update(1);
			back.update(1);
		}
		assertEquals(P, x(slow));
		assertEquals(-P, x(back));
	}

	@Test
	public void scaleSpeedAndAccelerationGrowTheBoxOverElapsedTime() {
		// 100 %/s for half a second: the scale goes from 1 to 1.5
		BasicSprite sprite = body();
		// 288000 is 100 * P, 100 % of scale per second, where scale 1 is P.
		Actions.setScaleSpeed(sprite, 288000, -288000);
		sprite.update(500);
		// 1 + 0.5 s * 100 %/s = 1.5, 4320; Y shrinks to 0.5, 1440.
		assertEquals(P * 3 / 2, sprite.myPhysicalSprite.LogicalBox.ScaleX);
		assertEquals(P / 2, sprite.myPhysicalSprite.LogicalBox.ScaleY);

		// 100 %/s^2 from rest for 1 s adds half the size, in one frame or in ten
		BasicSprite once = body();
		BasicSprite tenTimes = body();
		Actions.setScaleAcceleration(once, 288000, 0);
		Actions.setScaleAcceleration(tenTimes, 288000, 0);
		once.update(1000);
		for (int i = 0; i < 10; i++) {
			tenTimes.update(100);
		}
		assertEquals(P * 3 / 2, once.myPhysicalSprite.LogicalBox.ScaleX);
		assertEquals(P * 3 / 2, tenTimes.myPhysicalSprite.LogicalBox.ScaleX);
		// After 1 s at 100 %/s² the scale speed is 100 %/s.
		assertEquals(288000, tenTimes.myPhysicalSprite.XScaleSpeed);
	}

	@Test
	public void tintFadesToItsTargetOverTheDuration() {
		BasicSprite sprite = body();
		assertEquals(0xFFFFFFFF, sprite.A8R8G8B8);

		// White to opaque black over 1000 ms (durations are precise milliseconds)
		Actions.setTint(sprite, 0, 0, 0, 734400, true, 1000L * P);
		sprite.update(250);
		// 255 * 0.75 = 191.25 channels, 550800 units; the packed byte is 191, 0xBF.
		assertEquals(550800, sprite.TintRed);
		assertEquals(0xFFBFBFBF, sprite.A8R8G8B8);
		// 250 + 800 ms passes the 1000 ms end; the channels stop at the target 0.
		sprite.update(800);
		assertEquals(0, sprite.TintBlue);
		assertEquals(0xFF000000, sprite.A8R8G8B8);

		// A tint set at once ends a running fade where it is
		Actions.setTint(sprite, 734400, 734400, 734400, 734400, true, 1000L * P);
		sprite.update(500);
		// 367200 is half of 734400, which the packed colour shows as 0x80.
		Actions.setTint(sprite, 734400, 0, 0, 367200, false, 0);
		sprite.update(500);
		// The earlier fade does not resume after the tint set at once.
		assertEquals(0x80FF0000, sprite.A8R8G8B8);
	}
}
