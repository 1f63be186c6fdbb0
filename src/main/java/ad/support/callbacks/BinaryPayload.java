/*
 * Abstract holder of a public byte array and a public integer payload type.
 */
package ad.support.callbacks;

public abstract class BinaryPayload {
    public byte[] data;

    public int payloadType;

    BinaryPayload() {
        super();
    }
}
