/*
 * Turns Serializable objects into strings and back using Java serialization, with each byte
 * written as two lowercase letters. Both public methods return null instead of throwing: on null
 * input, on empty input for deserialize, and on any exception.
 */
package ad.support.callbacks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class HexSerializer {
	public static Object deserialize(String hexSerialized){
		Object bytesConverted = null;
		if (hexSerialized != null && hexSerialized.length() != 0){
			try{
				byte[] bytes = hexToBytes(hexSerialized);
				ByteArrayInputStream bi = new ByteArrayInputStream(bytes);
				ObjectInputStream oi = new ObjectInputStream(bi);
				bytesConverted= oi.readObject();
				return bytesConverted;
			}catch (Exception e){
				bytesConverted= null;
			}
		}
		return bytesConverted;
	}
	public static String serialize(Serializable serializableObject){
		String hexifiedBytes = null;
		if (serializableObject != null){
			try{
				ByteArrayOutputStream bo = new ByteArrayOutputStream();
				ObjectOutputStream so = new ObjectOutputStream(bo);
				so.writeObject(serializableObject);
				// Closing the object stream before toByteArray pushes its buffered bytes into bo,
				// so the array holds the whole object.
				so.close();
				byte[] serializedBytes = bo.toByteArray();

				hexifiedBytes = bytesToHex(serializedBytes);
			}catch (Exception e ){
				hexifiedBytes = null;
			}
		}

		return hexifiedBytes;
	}

	/**
	 * Each byte becomes two letters from 'a' to 'p': 97 plus the high nibble, then 97 plus the low
	 * nibble. For example 0x3C gives 'd' then 'm'. For -1 the shift keeps the sign bits, but the
	 * mask leaves 15, so it gives 'p' then 'p'.
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			sb.append((char)(97 + (bytes[i] >> 4 & 0xF)));
			sb.append((char)(97 + (bytes[i] & 0xF)));
		}
		return sb.toString();
	}

	/**
	 * Undoes bytesToHex by subtracting 'a' from each letter: 'p','p' gives 15<<4 = 240, which
	 * becomes -16 as a byte, then -16 + 15 = -1. Input of odd length runs past the array, and
	 * deserialize catches that error.
	 */
	private static byte[] hexToBytes(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < hex.length(); i += 2) {
			bytes[(i / 2)] = ((byte) (hex.charAt(i) - 'a' << 4));
			bytes[(i / 2)] = ((byte)(bytes[(i / 2)] + (hex.charAt(i + 1) - 'a')));
		}
		return bytes;
	}
}
