/*
 * Holds a permission name as a string constant in a nested class.
 */
package com.mopub.mobileads;

public final class Manifest {

    public static final class permission {
        public static final String READ_WRITE = "com.norrolio.permission.preferences.provider.READ_WRITE";
    }
}
