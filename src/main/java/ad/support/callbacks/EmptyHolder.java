/*
 * Final class with no fields or behavior beyond its public no-argument constructor.
 */
package ad.support.callbacks;

public final class EmptyHolder {

    public EmptyHolder() {
        super();
    }
}
