/*
 * Wraps a non-null byte array so that equals and hashCode follow its contents rather than
 * identity, which lets arrays act as hash keys.
 */
package com.dalrito.sdk.bytes;

import java.util.Arrays;

public class ByteArrayWrapper {

    private final byte[] data;

    public ByteArrayWrapper(byte[] data) {
        if (data == null) {
            throw new NullPointerException();
        }
        // The array is kept, not copied, so changing it later changes this wrapper's equality and
        // hash code.
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(data, ((ByteArrayWrapper) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
