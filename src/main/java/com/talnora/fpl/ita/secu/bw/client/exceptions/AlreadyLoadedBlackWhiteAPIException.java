/*
 * Builds the exception raised when the library is already loaded: the constructor decodes its
 * message with decodeShifted, hands it to the parent and logs it as an error through the given
 * BWLogger. decodeShifted holds the lock of CustomizedOffersCarouselDisplayModel because its loop
 * index and key are static fields of that class that other callers share.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

import com.cipher.state.CustomizedOffersCarouselDisplayModel;
import com.talnora.fpl.ita.secu.bw.client.BWLogger;

/**
 * Exception launched when the library is already loaded.
 *
 */
public class AlreadyLoadedBlackWhiteAPIException extends BlackWhiteException{

	private static long decodeKey = 7458729114590521669L;

	private static String decodeShifted(String s, int variant)
	{
		char[] array = null;
		if (s != null)
		{
			array = s.toCharArray();
		}
		synchronized (CustomizedOffersCarouselDisplayModel.lock)
		{
			// The first four chars of the prepared array serve as a repeating mask for every later
			// char (index % 4), and they are left out of the returned string.
			array = CustomizedOffersCarouselDisplayModel.prepare(decodeKey, array, variant);
			
			for(CustomizedOffersCarouselDisplayModel.index = 4; CustomizedOffersCarouselDisplayModel.index < array.length; CustomizedOffersCarouselDisplayModel.index++)
			{
				CustomizedOffersCarouselDisplayModel.key = CustomizedOffersCarouselDisplayModel.index - 4;
				array[CustomizedOffersCarouselDisplayModel.index] ^= array[CustomizedOffersCarouselDisplayModel.index % 4] ^ (CustomizedOffersCarouselDisplayModel.key * decodeKey);
			}
			return new String(array, 4, array.length - 4);		
		}
	}
	/**
	 * Constructor with the specified theLogger of the exception.
	 * @param theLogger Logger in use for the library.
	 */
	public AlreadyLoadedBlackWhiteAPIException(BWLogger theLogger) {
		// Both calls decode the same input, so the message thrown and the message logged are the
		// same text.
		super(decodeShifted("",1).intern());
		theLogger.error(decodeShifted("",1).intern(), this);
	}

}
