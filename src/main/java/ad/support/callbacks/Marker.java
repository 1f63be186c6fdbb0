package ad.support.callbacks;

/**
 * Declares no members; it serves only as a marker type.
 */
public interface Marker {}
