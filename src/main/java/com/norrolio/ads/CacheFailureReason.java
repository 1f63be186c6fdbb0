package com.norrolio.ads;

/**
 * Why a provider could not cache an ad. The text is the reason segment of the reports.
 */
public final class CacheFailureReason {

    /**
     * The constructor is private, so these are the only instances and can be compared by identity.
     */
    static final CacheFailureReason NO_FILL = new CacheFailureReason(1, "NoFill");
    static final CacheFailureReason ALREADY_CACHED = new CacheFailureReason(5, "AlreadyCached");

    private final int mReason;
    private final String mName;

    private CacheFailureReason(int reason, String name) {
        mReason = reason;
        mName = name;
    }

    public int getReason() {
        return mReason;
    }

    @Override
    public String toString() {
        return mName;
    }
}
