package com.talnora.fpl.ita.secu.bw.client.channel.parameters;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.codec.strings.KeyStreamState;
import com.talnora.fpl.ita.secu.bw.client.NatifSecureChannel;
import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannelSuite;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.NotSupportedSecureChannelSuiteException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.SecureChannelErrorException;

import java.util.HashMap;
import java.util.Map;

/**
 * Secure Channel Parameters definitions
 */
public class SecureChannelParametersBuilder {
	private static long xorLong;
	private static int xorInt;
	private static char xorChar = '\u146a';

	/**
	 * Secure Channel Parameters definitions
	 */
	private Map<SecureChannelSuite, ISecureChannelSuiteParameters> suiteParameters;

	/** Parameters Context */
	private byte[] context;

	/** Creates a Secure Channel Parameters */
	public SecureChannelParametersBuilder() {
		super();
		suiteParameters = new HashMap<>();
		context = new byte[0];
	}

	/** Decodes an obfuscated string constant. */
	private static String decodeString(String data, String key, int offset, String seed, char mask) {
		char[] seedChars = seed != null ? seed.toCharArray() : null;
		char[] keyChars = key != null ? key.toCharArray() : null;
		char[] dataChars = data != null ? data.toCharArray() : null;
		synchronized (KeyStreamState.lock) {
			char[] state = keyChars.clone();
			char[] carry = seedChars.clone();
			state[0] = (char) (mask ^ state[0]);
			carry[2] += (char) offset;
			int length = dataChars.length;
			char[] result = new char[length];
			KeyStreamState.index = 0;
			while (true) {
				int pos = KeyStreamState.index;
				if (pos >= length) {
					return new String(result);
				}
				int nextIndex = (pos + 2) % 4;
				int carryIndex = (pos + 3) % 4;
				int product = state[pos % 4] * 32718;
				char carried = carry[nextIndex];
				char value = (char) ((product + carried) % 65535);
				KeyStreamState.current = value;
				carry[carryIndex] = (char) ((state[carryIndex] * 32718 + carried) / 65535);
				state[carryIndex] = value;
				int current = KeyStreamState.index;
				result[current] = (char) (int) (value ^ dataChars[current] ^ xorLong ^ xorInt ^ xorChar);
				KeyStreamState.index = current + 1;
			}
		}
	}

	/**
	 * add Parameters for a specific Suite of Secure Channel
	 * 
	 * @param suite
	 *            target suite for this parameters
	 * @param parameters
	 *            the parameters for the given secure channel suite
	 * @return a Parameters builder you can use to provide other parameters
	 *         without doing it again at the top of this call.
	 */
	public SecureChannelParametersBuilder addSecureChannelSuite(SecureChannelSuite suite,
			ISecureChannelSuiteParameters parameters) {

		suiteParameters.put(suite, parameters);
		return this;
	}

	/**
	 * Build the final Secure Channel Parameters
	 * 
	 * @return all parameters for configuring the provided module
	 * @throws InvalidArgumentSecureChannelException
	 *             no Secure Channel in parameters or context is null
	 * @throws EncodingSecureChannelException
	 *             can not encode the keys
	 * @throws SecureChannelErrorException
	 *             a Secure Channel problem occurred see exception message for
	 *             more details
	 * @throws NotSupportedSecureChannelSuiteException
	 *             a Secure Channel Suite type you provided Parameters for is
	 *             not supported by this library
	 */
	public SecureChannelParameters build() throws InvalidArgumentSecureChannelException, EncodingSecureChannelException,
			SecureChannelErrorException, NotSupportedSecureChannelSuiteException {

		if (suiteParameters.size() == 0) {
			throw new InvalidArgumentSecureChannelException(decodeString("",
					"", ViewConfiguration.getKeyRepeatTimeout() >> 16, "",
					(char) (TextUtils.indexOf("", '0') + 1)).intern());
		}

		if (context == null) {
			throw new InvalidArgumentSecureChannelException(decodeString("",
					"", KeyEvent.keyCodeFromString(""), "",
					(char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern());
		}

		SecureChannelParameters parameters = new SecureChannelParameters(suiteParameters, context);

		// pre-configuration is OK, check the parameters with the NtvCall and
		// return them
		NatifSecureChannel.checkSCParameters(parameters, parameters.getContext());
		return parameters;
	}

	/**
	 * set the Parameters Context
	 * 
	 * @param context
	 *            a byte array containing additional data for the parameters, as
	 *            an example master keys
	 * @return a Parameters builder you can use to provide other parameters
	 *         without doing it again at the top of this call.
	 */
	public SecureChannelParametersBuilder setContext(byte[] context) {
		this.context = context;
		return this;
	}
}
