/*
 * Holds the library's error message constants, each decoded once while the class initializes.
 * decodeSegments reads its input two chars at a time. On each pair it runs sixteen rounds, and
 * each round subtracts from one char a mix of shifts, additions and xors of the other char with
 * two of the four cipherKey fields. It then keeps the first length chars. The static block that
 * sets the keys has to run before the constants are built.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import com.cipher.state.CheckbooksOrderFormView;

/**
 *  Enumeration of messages.
 *
 */
public class ErrorMessages {

	private static int seed = 1;

	private static int position;

	private static char cipherKeyOne;

	private static char cipherKeyTwo;

	private static char cipherKeyThree;

	private static char cipherKeyFour;

	private static String decodeSegments(String string, int length)
	{
		char[] array1 = null;
		if (string != null)
		{
			array1 = string.toCharArray();
		}

		synchronized (CheckbooksOrderFormView.lock)
		{
			char[] array2 = new char[array1.length];

			CheckbooksOrderFormView.index = 0;
			char[] v = new char[2];
			while (CheckbooksOrderFormView.index < array1.length)
			{
				v[0] = array1[CheckbooksOrderFormView.index];
				// Each step reads index+1, so the input length must be even or the read runs past
				// the end of the array.
				v[1] = array1[CheckbooksOrderFormView.index+1];

				// sum and cipherKey are reset for every pair, so each pair decodes on its own,
				// without depending on its neighbours.
				int sum = 58224;
				int cipherKey = 40503;

				// 16-round block decryption of each character pair
				for (int ind = 0; ind < 16; ++ind) {
					v[1] -= (((v[0] << 4) + cipherKeyOne) ^ (v[0] + sum) ^ ((v[0] >>> 5) + cipherKeyThree));
					v[0] -= (((v[1] << 4) + cipherKeyTwo) ^ (v[1] + sum) ^ ((v[1] >>> 5) + cipherKeyFour));
					sum -= cipherKey;
				}

				array2[CheckbooksOrderFormView.index] = v[0];
				array2[CheckbooksOrderFormView.index+1] = v[1];

				CheckbooksOrderFormView.index += 2;
			}

			// length trims the output, which lets an even-length input give an odd-length message,
			// for example 31.
			return new String(array2,0,length);
		}

	}

	/**
	 * Loads the four key chars that decodeSegments reads. The method is public, so calling it
	 * again only writes the same values back.
	 */
	public static void getLogger(){
		cipherKeyOne = '\ueb9c';

		cipherKeyTwo = '\uac88';

		cipherKeyThree = '\ud5b0';

		cipherKeyFour = '\u0530';
	}

	// The cipher keys must be set before any message below is decoded.
	static {
		getLogger();
	}

	public static final String SAME_PANIC = decodeSegments("",32).intern();
	
	public static final String PANICKED = decodeSegments("",36).intern();

	public static final String NO_COMPROMISES = decodeSegments("",48).intern();

	public static final String CONF_DATA_POOL = decodeSegments("",31).intern();

	public static final String ALREADY_LOADED = decodeSegments("",38).intern();
	
	public static final String NOT_LOADED = decodeSegments("",34).intern();
	
	public static final String NOT_INITIALIZED = decodeSegments("",39).intern();
	
	public static final String MISSING_ARGUMENT = decodeSegments("",42).intern();
	
	public static final String INVALID_ARGUMENT = decodeSegments("",32).intern();

	static {
		// position ends up as (1 + 99) % 128, which is 100.
		int next = seed + 99;
		position = next % 128;
	}


	/**
	 * The fields below are compile-time constants, so they can be read as
	 * ErrorMessages.Causes.NULL_ARGUMENT_MSG without any instance of this inner class.
	 */
	public class Causes{
		//-------------------------------------------------------------------------------//
		//							NULL POINTER EXCEPTION CAUSES						 //
		//-------------------------------------------------------------------------------//
		
		public static final String NULL_ARGUMENT_MSG = "";

		public static final String EMPTY_OR_NULL_STRING_ARGUMENT_MSG = "";

	}

}
