/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, carrying the ciphertext as
 * Base64. Each key is built at call time by XORing a stored constant with a mask that deriveKey
 * computes from a seed chosen by index. decrypt always uses index 1, while encrypt picks index 0,
 * 1 or 2. Both methods call ErrorCodes.releaseContext when an exception is caught.
 */
package ad.support.callbacks;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesHelper {
	public static String decrypt(String input) {
		byte[] plainBytes = null;
		try {
			// Decryption is fixed to key index 1, so it reverses only text produced by
			// encrypt(input, 1).
			byte[] keyBytes = xorBytes(Constants.keyTwo, deriveKey(1));
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			// Mode 2 is Cipher.DECRYPT_MODE; the Base64 text is decoded to raw ciphertext bytes
			// before doFinal.
			cipher.init(2, keySpec);
			plainBytes = cipher.doFinal(Base64Util.decode(input.getBytes()));
			return new String(plainBytes);
		} catch (Exception e) {
			String logText;
            if (input != null) {
                // logText keeps at most the first 120 characters of the input.
                if (input.length() > 120)
                    logText = "Input:" + input.substring(0, 120);
                else
                    logText = "Input:" + input;
            } else
                logText = "Input:" + "null";
            int code = ErrorCodes.statusCode221;
            ErrorCodes.releaseContext();
		    return new String(plainBytes);
		}
	}

	@SuppressLint({"TrulyRandom"})
    public static String encrypt(String input, int keyIndex) {
        byte[] cipherBytes = null;
        try {
            byte[] keyBytes = null;
            // An index outside 0–2 leaves keyBytes null, so xorBytes throws and the catch branch
            // runs.
            switch (keyIndex) {
                case 0:
                    keyBytes = Constants.keyOne;
                    break;
                case 1:
                    keyBytes = Constants.keyTwo;
                    break;
                case 2:
                    keyBytes = Constants.keyThree;
                    break;
            }
            byte[] tempKeyBytes = xorBytes(keyBytes, deriveKey(keyIndex));
            SecretKeySpec secretKey = new SecretKeySpec(tempKeyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, secretKey);
            cipherBytes = cipher.doFinal(input.getBytes());
        }
        catch (Exception e) {
            int code = ErrorCodes.statusCode220;
            String errorMessage = e.getMessage();
            ErrorCodes.releaseContext();
        }
        // Base64 is the form that decrypt decodes before deciphering.
        return new String(Base64Util.encode(cipherBytes));
    }

	// XORs the seed text with the decimal codes of its characters shifted by their position
	private static byte[] deriveKey(int keyIndex) {
		String seed = "";
		switch (keyIndex) {
		case 0:
			seed = "8JSS73BVDJWKQMKP";
			break;
		case 1:
			seed = "ZY31BNMPRLG98VJ2";
			break;
		case 2:
			seed = "LQBVN0IUALGRXX7Q";
			break;
		default:
			break;
		}
		seed.isEmpty();
		String mask = "";
		for (int i = 0; i < seed.length(); i++)
			mask = mask + Integer.toString(seed.charAt(i) + i);
		// Each character adds at least two digits, so the mask is longer than the seed and only
		// its first seed.length bytes are used; the result has the seed's length.
		return xorBytes(seed.getBytes(), mask.getBytes());
	}

	// XORs data with key, repeating the key as needed
	private static byte[] xorBytes(byte[] data, byte[] key) {
		byte[] result = new byte[data.length];
		int keyPos = 0;
		for (int j = 0; j < data.length; j++) {
			// With five data bytes and a two-byte key, the key positions used are 0, 1, 0, 1, 0;
			// the output always has data's length.
			result[j] = ((byte) (data[j] ^ key[keyPos]));
			keyPos++;
			if (keyPos >= key.length)
				keyPos = 0;
		}
		return result;
	}
}
