package com.talnora.fpl.ita.secu.bw.client.crypto.utils;

/**
 * Utilities for Bytes or Byte arrays
 *
 */
public class ByteUtils {
	
	/**
	 * Allows to extract long values from source. LSB is determined by last byte of the byte array.
	 * @param source Byte array from which you want to extract the long value.
	 * @return long from source, empty value is returned when no source is specified.
	 */
	public static long getLong(byte[] source) {
		if(source == null) return 0;
		long result = 0;
		int j= 0;
		for (int i=source.length - 1 ; i >= 0 ; i--){
			result |= (((long)source[i]) & 0xFFL) << (j<< 3) ;
			j++;
		}
		return result;
	}

	private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
	
	/**
	 * Provides String representation of byte array.
	 * @param bytes Byte array resource
	 * @return the representation of resource as an uppercase String
	 */
	public static String bytesToHex(byte[] bytes) {
		if(bytes == null) return null;
		int v;
		char[] hexChars = new char[bytes.length << 1];
		for ( int j = 0; j < bytes.length; j++ ) {
			v = bytes[j] & 0xFF;
			hexChars[j << 1] = HEX_CHARS[v >>> 4];
			hexChars[(j << 1) + 1] = HEX_CHARS[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	/**
	 * Encodes an integer up to 2<sup>31</sup>-1 to a byte sized array according to left-to-right ordering.
	 * @param number Number to encode between 0 and 2<sup>31</sup>-1.
	 * @param nbBytes Size of the byte array.
	 * @return byte array containing the encoded value.
	 */
	public static byte[] intToByteArray(int number, int nbBytes){
		byte[] intBytes = new byte[nbBytes];
		int current = 0xFF;
		for(int i= nbBytes-1; i>=0; i--){
			intBytes[i] = (byte) ((number & current) >>> ((nbBytes - 1 - i) << 3));
			current <<= 8;
		}
		return intBytes;
	}
	
	/**
	 * Converts the string representation to byte array representation using hexadecimal coded characters.
	 * @param hex String to be converted to byte array.
	 * @return byte array with the converted hexadecimal string.
	 */
	public static byte[] hexToBytes(String hex){
		if(hex.isEmpty()){
			return null;
		}
		int len = hex.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
			+ Character.digit(hex.charAt(i+1), 16));
		}
		return data;
	}
	
	/**
	 * Extracts a binary coded value from a byte array. 
	 * @param source source array from which to extract the value.
	 * @param offset offset in the source at which the value starts.
	 * @param size size of the extracted value.
	 * @return binary coded value as a long value.
	 */
	public static long extractBinaryCodedDecimal(byte[] source, int offset, int size){
		long tmp = 0;
	    long mult = 1;
	    int nbNibbles = size << 1;
	    while(nbNibbles > 0){
	    	byte current = (byte) (source[offset + (nbNibbles -1) / 2]) ;
	        if(nbNibbles % 2 == 0) current &= 0x0F;
	        else current = (byte) ((current & 0xF0) >> 4);
	        tmp += current * mult;
	        mult *= 10;
	        nbNibbles--;
	    }
	    return tmp;
	}
	
	/**
	 * Counts the number of bytes in a set of byte arrays.
	 * @param sources List of byte arrays.
	 * @return The sum of arrays sizes.
	 */
	public static int sumOfSize(byte[]... sources){
		int sum =0;
		for(byte[] elt: sources){
			sum+= elt.length; 
		}
		return sum;
	}
	
	/**
	 * Inserts a byte at the end of a byte array.
	 * @param original Source array.
	 * @param extraByte Last byte to append to source.
	 * @return The source array with the appended byte as the last one.
	 */
	public static byte[] appendByte(byte[] original, byte extraByte) {
		int oldSize = original.length;
		byte[] newlengthData = new byte[oldSize + 1];
		System.arraycopy(original, 0, newlengthData, 0, oldSize);
		newlengthData[oldSize] = extraByte;
		clearByteArray(original);
		return newlengthData;
	}

	/**
	 * Concatenates a list of byte arrays into one byte array.
	 * @param sources A list of elements to concatenate.
	 * @return A new byte array resulting in concatenation of the sources elements.
	 */
	public static byte[] concatenateArrays(byte[]... sources){
		byte[] result = new byte[sumOfSize(sources)];
		int offset = 0;
		for(byte[] elem : sources){
			System.arraycopy(elem, 0, result, offset, elem.length);
			offset += elem.length;
		}
		return result;
	}
	
	/**
	 * Concatenates a list of byte arrays into one byte array.
	 * @param resultSize Size of the array in which concatenation will be performed.
	 * @param sources List of byte arrays to concatenate.
	 * @return The concatenated byte array
	 */
	public static byte[] concatenateArrays(int resultSize, byte[]... sources){
		byte[] result = new byte[resultSize];
		int offset = 0;
		for(byte[] elem : sources){
			System.arraycopy(elem, 0, result, offset, elem.length);
			offset += elem.length;
		}
		return result;
	}

	/**
	 * Copies a single byte array into a new byte array.
	 * @param source Byte array to copy.
	 * @return A new byte array holding the content of source.
	 */
	public static byte[] concatenateArrays(byte[] source){
		return concatenateArrays(sumOfSize(new byte[][]{source}), new byte[][]{source});
	}

	/**
	 * Private constructor to prevent instantiation
	 */
	private ByteUtils(){ }

	/**
	 * Computes the xor between two byte arrays up to a given size. 
	 * @param lhs Left hand side operand
	 * @param rhs Right hand side operand
	 * @param size Number of bytes to xor
	 * @return the result of the xor operation
	 */
	public static byte[] xor(byte[] lhs, byte[] rhs, int size){
		if(size > lhs.length || size > rhs.length){
			throw new IllegalArgumentException("Number of bytes to xor is too big for the chosen arrays");
		}
		byte[] res = new byte[size];
		for(int i=0; i<size; i++){
			res[i] = (byte) (lhs[i] ^ rhs[i]);
		}
		return res;
	}
	
	/**
	 * Extracts what is the b-th bit of a byte
	 * @param current Byte where the desired bit is located.
	 * @param bit Bit position of the desired bit.
	 * @return true if the concerned bit is set, false otherwise.
	 */
	public static boolean isSet(byte current, int bit){
		return (current & (1<<(bit-1))) != 0;
	}
	
	/**
	 * Sets the value of the b-th bit of a byte. If the set flag is false, actually resets the value.
	 * @param current Byte where the bit is located.
	 * @param bit Bit position of the desired bit.
	 * @param set bit flag.
	 * @return a byte with the given bit set according to its previous value, bit selection and set flag.
	 */
	public static byte setBit(byte current, int bit, boolean set){
		return (byte) (set ? (current | (1<<(bit-1)))  : (current & ~(1<<(bit-1))));
	}
	
	/**
	 * Fills with empty bytes the data passed as parameters to fill.
	 * @param toClear Byte array to begin to zero up
	 */
	public static void clearByteArray(byte[] toClear) {
		if(toClear == null){
			return;
		}
		int len = toClear.length;
		for(int i= 0; i < len; i++){
			toClear[i] = (byte) 0;
		}
	}

	/**
	 * Retrieves a left-padded byte encoded value. 
	 * If there are an odd amount of hex characters pads the string to be even
	 * If there is an even number of hex characters, do not pad
	 * @param value any string
	 * @return string representing an integer with total length even
	 */
	public static String leftPad(String value){
		if(value == null) return null;
		int lengthHherker = value.length();
		if (lengthHherker%2 == 1){
			value = "0"+value;
		}
		return value;
	}
	
	/**
	 * Even left-padding a string representing a hexadecimal number.
	 * @param value any hexadecimal string
	 * @param hexBytes size in bytes
	 * @return a left-padded string having an even length corresponding to hexBytes bytes
	 */
	public static String leftPad(String value, int hexBytes){
		if(value == null) return null;
		int lengthHherker = value.length();
		int fullLength = hexBytes<<1;
		if (lengthHherker < fullLength){
			StringBuilder sb = new StringBuilder();
			for(;lengthHherker < fullLength;lengthHherker++){
				sb.append("0");
			}
			sb.append(value);
			value = sb.toString();
		}
		return value;
	}

	/**
	 * Transforms an array of bytes to an array of chars. The conversion method generates from every byte a character. 
	 * @param source array of bytes whose values will be converted into characters
	 * @return array of chars initialized with the values of the array of bytes
	 */
	public static char[] byteToCharArray(byte[] source) {
		char[] destination = new char[source.length];
		for (int i = 0; i < source.length; i++)
		{
			destination[i] = (char) source[i];
		}
		return destination;
	}

}
