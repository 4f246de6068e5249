/*
 * Builds exceptions for failures to access Confidential Data Pool resources, and every message
 * starts with the same prefix made by decodeRotated. decodeRotated shifts each char, can then
 * rotate the array left, and can then reverse it. While it runs it holds the lock of
 * BeyondBankingElementDisplayModel, because its index, temp and rotation are static fields of that
 * class that other callers share.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import com.cipher.state.BeyondBankingElementDisplayModel;

/**
 * Exception linked to access of Confidential Data Pool resources .
 *
 */
public class ConfidentialDataPoolException extends BlackWhiteException {

	private static int shiftAmount = 145;

	private static String decodeRotated(int offset, boolean reverse, int rotation, int length, String encoded)
	{
		char[] array = null;
		if (encoded != null)
		{
			array = encoded.toCharArray();
		}
		synchronized (BeyondBankingElementDisplayModel.lock)
		{
			char[] array2 = new char[length];
			for(BeyondBankingElementDisplayModel.index = 0; BeyondBankingElementDisplayModel.index < length; BeyondBankingElementDisplayModel.index++)
			{
				BeyondBankingElementDisplayModel.temp = array[BeyondBankingElementDisplayModel.index];
				// Each char gets offset added and shiftAmount subtracted, and char arithmetic
				// wraps modulo 65536; with offset 236 and shiftAmount 145 the net shift is +91.
				array2[BeyondBankingElementDisplayModel.index] = (char) ((BeyondBankingElementDisplayModel.temp + offset));
				array2[BeyondBankingElementDisplayModel.index] -= shiftAmount;
			}
			// Rotates left by rotation places: for length 5 and rotation 2, ABCDE becomes CDEAB.
			// Rotation must not exceed length, or arraycopy throws.
			if(rotation > 0){
				BeyondBankingElementDisplayModel.rotation = rotation; 
				char[] array3 = new char[length];
				System.arraycopy(array2, 0, array3, 0, length);
				System.arraycopy(array3, 0, array2, length - BeyondBankingElementDisplayModel.rotation, BeyondBankingElementDisplayModel.rotation);
				System.arraycopy(array3, BeyondBankingElementDisplayModel.rotation, array2, 0, length - BeyondBankingElementDisplayModel.rotation);
			}
			// Reversal runs after the rotation, so swapping these two steps would give a different
			// result.
			if (reverse)
			{
				char[] array3 = new char[length];
				for(BeyondBankingElementDisplayModel.index = 0; BeyondBankingElementDisplayModel.index < length; BeyondBankingElementDisplayModel.index++)
				{
					array3[BeyondBankingElementDisplayModel.index] = array2[length - BeyondBankingElementDisplayModel.index - 1];
				}
				array2 = array3;
			}
			return new String(array2);		
		}
	}

	/**
	 * Constructor with the specified cause of the exception.
	 * @param cause     Throwable that caused the exception to be thrown
	 */
	public ConfidentialDataPoolException(Throwable cause) {
		super(decodeRotated(236,false,25,31,"").intern(), cause);				
	}
	
	/**
	 * Constructor with the specified message of the exception.
	 * @param message  message associated with the exception
	 */
	public ConfidentialDataPoolException(String message) {
		// This constructor puts the caller's text after the decoded prefix, while the cause
		// constructor uses the prefix alone.
		super(decodeRotated(236,false,25,31,"").intern()+message);	
	}

}
