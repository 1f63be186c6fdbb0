/*
 * Encodes and decodes Base64 with + and / and = padding, using two lookup tables built once in the
 * static initializer. encode packs every three bytes into four characters and pads a one- or
 * two-byte remainder with =. decode drops bytes outside the alphabet, then turns each whole group
 * of four characters back into up to three bytes. Output arrays are sized exactly from the input
 * length and the padding count.
 */
package ad.support.callbacks;

public final class Base64Util {

    private static byte[] ENCODE_TABLE;
    /**
     * Indexed by character code: it holds the 6-bit value for alphabet characters and -1 for every
     * other code.
     */
    private static byte[] DECODE_TABLE;
    static final byte[] CRLF_BYTES = "\r\n".getBytes();

    static {
        DECODE_TABLE = new byte[255];
        ENCODE_TABLE = new byte[64];

        // Every code starts as -1 so decode can reject it; the loops below overwrite only the 64
        // alphabet codes.
        for (int i1 = 0; i1 < 255; i1++) {
            DECODE_TABLE[i1] = -1;
        }

        // Codes 65 to 90 map to 0 to 25, codes 97 to 122 to 26 to 51, and codes 48 to 57 to 52 to
        // 61. For example, code 100 gives 100 + 26 - 97 = 29.
        int i1 = 90;
        do {
            if (i1 < 65)
                break;
            DECODE_TABLE[i1] = (byte) ((i1 + 0) - 65);
            i1 -= 1;
        } while (true);

        i1 = 122;
        do {
            if (i1 < 97)
                break;
            DECODE_TABLE[i1] = (byte) ((i1 + 26) - 97);
            i1 -= 1;
        } while (true);

        i1 = 57;
        do {
            if (i1 < 48)
                break;
            DECODE_TABLE[i1] = (byte) ((i1 + 52) - 48);
            i1 -= 1;
        } while (true);

        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        // ENCODE_TABLE is the inverse: indices 0 to 25, 26 to 51 and 52 to 61 get codes starting
        // at 65, 97 and 48.
        for (int k = 0; k <= 25; k++)
            ENCODE_TABLE[k] = (byte) ((k + 65) - 0);

        int k = 0;
        i1 = 26;
        while (i1 <= 51) {
            ENCODE_TABLE[i1] = (byte) (k + 97);
            i1++;
            k++;
        }
        k = 52;
        int i2 = 0;
        while (k <= 61) {
            ENCODE_TABLE[k] = (byte) (i2 + 48);
            k++;
            i2++;
        }
        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }

    /**
     * An empty or all-padding input yields an empty array. Only whole groups of four filtered
     * characters are decoded, so a trailing partial group is dropped.
     */
    public static byte[] decode(byte[] abyte0) {
        int i1 = 0;
        byte abyte1[] = new byte[abyte0.length];
        int l = 0;
        // keep only padding and characters of the Base64 alphabet
        for (int i2 = 0; i2 < abyte0.length; i2++) {
            byte byte0 = abyte0[i2];
            boolean flag = byte0 == 61 || DECODE_TABLE[byte0] != -1;
            if (flag) {
                abyte1[l] = abyte0[i2];
                l++;
            }
        }

        byte abyte2[] = new byte[l];
        System.arraycopy(abyte1, 0, abyte2, 0, l);
        if (abyte2.length != 0) {
            int l1 = abyte2.length / 4;
            // skip the trailing '=' padding
            int k2 = abyte2.length;
            for (; abyte2[k2 - 1] == 61; ) {
                if (--k2 != 0)
                    continue;
                return new byte[0];
            }

            // One byte fewer per group than unpadded characters: 8 characters ending in == give 6
            // - 2 = 4 bytes, and 4n unpadded characters give 3n bytes.
            byte abyte3[] = new byte[k2 - l1];
            int j = 0;
            int i = 0;
            for (; j < l1; j++) {
                int j2 = j * 4;
                byte byte1 = abyte2[j2 + 2];
                byte byte2 = abyte2[j2 + 3];
                byte byte3 = DECODE_TABLE[abyte2[j2]];
                byte byte4 = DECODE_TABLE[abyte2[j2 + 1]];
                // An = in the third slot leaves one output byte; an = only in the fourth slot
                // leaves two.
                boolean flag1 = byte1 == 61 || byte2 == 61;
                if (!flag1) {
                    byte byte5 = DECODE_TABLE[byte1];
                    byte byte6 = DECODE_TABLE[byte2];
                    // Four 6-bit values are packed as 6+2, 4+4 and 2+6 bits, and the byte casts
                    // drop anything above the eighth bit.
                    abyte3[i] = (byte) (byte3 << 2 | byte4 >> 4);
                    abyte3[i + 1] = (byte) (((byte4 & 0xf) << 4 | 0xf & byte5 >> 2));
                    abyte3[i + 2] = (byte) (byte5 << 6 | byte6);
                } else if (byte1 == 61) {
                    abyte3[i] = (byte) (byte3 << 2 | byte4 >> 4);
                } else if (byte2 == 61) {
                    byte byte7 = DECODE_TABLE[byte1];
                    abyte3[i] = (byte) (byte3 << 2 | byte4 >> 4);
                    abyte3[i + 1] = (byte) (((byte4 & 0xf) << 4 | 0xf & byte7 >> 2));
                }
                i += 3;
            }

            return abyte3;
        } else {
            abyte2 = new byte[0];
        }
        return abyte2;
    }

    /**
     * l is the bit count, k1 the number of full 24-bit groups, and i2 the leftover bits (0, 8 or
     * 16). Each started group gets four characters, and an empty input gives an empty array.
     */
    public static byte[] encode(byte[] abyte0) {
        int l = abyte0.length * 8;
        int i2 = l % 24;
        int k1 = l / 24;
        byte abyte1[] = null;
        if (i2 != 0)
            abyte1 = new byte[(k1 + 1) * 4];
        else
            abyte1 = new byte[k1 * 4];
        int l1 = 0;
        int i1 = 0;
        for (; l1 < k1; l1++) {
            int l2 = l1 * 3;
            byte abyte2[] = abyte1;
            int i = i1;
            byte byte0 = abyte0[l2];
            byte byte1 = abyte0[l2 + 1];
            byte byte2 = abyte0[l2 + 2];
            byte byte3;
            byte byte4;
            byte byte5;
            byte byte6;
            byte byte7;
            byte3 = (byte) (byte1 & 0xf);
            byte4 = (byte) (byte0 & 3);
            // Java's >> copies the sign bit, so for a negative byte the XOR clears the copied
            // bits. For 0xFF, -1 >> 2 ^ 0xc0 masked to 8 bits is 0x3F = 63, the top six bits.
            if ((byte0 & -128) == 0)
                byte5 = (byte) (byte0 >> 2);
            else
                byte5 = (byte) ((byte0 >> 2 ^ 0xc0) & 0xff);
            if ((byte1 & -128) == 0)
                byte6 = (byte) (byte1 >> 4);
            else
                byte6 = (byte) ((byte1 >> 4 ^ 0xf0) & 0xff);
            if ((byte2 & -128) == 0)
                byte7 = (byte) (byte2 >> 6);
            else
                byte7 = (byte) ((byte2 >> 6 ^ 0xfc) & 0xff);
            abyte2[i] = ENCODE_TABLE[byte5 & 0x3f];
            abyte2[i + 1] = ENCODE_TABLE[(byte) (byte6 | byte4 << 4) & 0x3f];
            abyte2[i + 2] = ENCODE_TABLE[(byte) (byte3 << 2 | byte7) & 0x3f];
            abyte2[i + 3] = ENCODE_TABLE[byte2 & 0x3f];
            i1 += 4;
        }

        l1 *= 3;
        // One leftover byte gives two characters and two = signs. For byte 77 the indices are 77
        // >> 2 = 19 and (77 & 3) << 4 = 16.
        if (i2 == 8) {
            byte byte8 = abyte0[l1];
            byte byte9 = (byte) (byte8 & 3);
            byte byte10;
            if ((byte8 & -128) == 0)
                byte10 = (byte) (byte8 >> 2);
            else
                byte10 = (byte) (((byte8 >> 2) ^ 0xc0) & 0xff);
            abyte1[i1] = ENCODE_TABLE[byte10 & 0x3f];
            abyte1[i1 + 1] = ENCODE_TABLE[(byte) (byte9 << 4) & 0x3f];
            abyte1[i1 + 2] = 61;
            abyte1[i1 + 3] = 61;
        } else if (i2 == 16) {
            byte byte11 = abyte0[l1];
            byte byte12 = abyte0[l1 + 1];
            byte byte13 = (byte) (byte12 & 0xf);
            byte byte14 = (byte) (byte11 & 3);
            byte byte15;
            if ((byte11 & -128) == 0)
                byte15 = (byte) (byte11 >> 2);
            else
                byte15 = (byte) (((byte11 >> 2) ^ 0xc0) & 0xff);
            byte byte16;
            if ((byte12 & -128) == 0)
                byte16 = (byte) (byte12 >> 4);
            else
                byte16 = (byte) (((byte12 >> 4) ^ 0xf0) & 0xff);
            abyte1[i1] = ENCODE_TABLE[byte15 & 0x3f];
            abyte1[i1 + 1] = ENCODE_TABLE[(byte) (byte16 | byte14 << 4) & 0x3f];
            abyte1[i1 + 2] = ENCODE_TABLE[(byte) (byte13 << 2) & 0x3f];
            abyte1[i1 + 3] = 61;
        }
        return abyte1;
    }

}
