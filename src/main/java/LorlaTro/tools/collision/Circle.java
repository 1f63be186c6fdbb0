/*
 * A centre and radius that OrientedBox.collidesWith(Circle) tests, touching included.
 */
package LorlaTro.tools.collision;

/**
 * Circle in precise units.
 */
public class Circle {

	public final Point Center = new Point();
	public int Radius;

	public Circle(int x, int y, int radius) {
		Center.assign(x, y);
		Radius = radius;
	}
}
