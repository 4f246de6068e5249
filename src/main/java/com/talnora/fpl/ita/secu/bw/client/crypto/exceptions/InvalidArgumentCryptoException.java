package com.talnora.fpl.ita.secu.bw.client.crypto.exceptions;

import com.cipher.state.AccountBlockViewController;
import com.talnora.fpl.ita.secu.bw.client.BWLogger;
import com.talnora.fpl.ita.secu.bw.client.crypto.dictionnaries.CryptoOperation;

/**
 * Exception about an invalid argument passed as parameter to one of the methods of the library.
 *
 */
public class InvalidArgumentCryptoException extends CryptoException{

	private static long xorKey = -6965805651191044513L;

	private static String decodeXored(String s, int key)
	{
		char[] array = null;
		if (s != null)
		{
			array = s.toCharArray();
		}
		synchronized (AccountBlockViewController.lock)
		{
			AccountBlockViewController.key = key;
			char[] array2 = new char[array.length];
			for(AccountBlockViewController.index = 0; AccountBlockViewController.index < array.length; AccountBlockViewController.index++)
			{
				array2[AccountBlockViewController.index] = (char) (array[AccountBlockViewController.index] ^ (AccountBlockViewController.key * AccountBlockViewController.index) ^ xorKey);
			}
			return new String(array2);		
		}
	}

	/**
	 * Constructor for an InvalidArgumentCryptoException when the value is invalid.
	 * @param theLogger      Logger in use for the library
	 * @param function       Operation undergoing
	 * @param parameterName  A {@link String} representing the parameter name for which the input value is invalid
	 * @param parameterValue A {@link String} representing the invalid value of the parameter
 	 */
	public InvalidArgumentCryptoException(BWLogger theLogger, CryptoOperation function, String parameterName, String parameterValue) {
		super(theLogger, String.format(decodeXored("",61909).intern(), function.getName(), parameterName) + parameterValue);
	}	
	
	/**
	 * Constructor with the exception message.
	 * @param theMessage Exception message
	 */
	public InvalidArgumentCryptoException(String theMessage) {
		super(theMessage);
	}
}
