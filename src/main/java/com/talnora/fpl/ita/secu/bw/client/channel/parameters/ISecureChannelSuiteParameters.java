/*
 * Parameters for one channel suite expose a type tag and a byte encoding that may fail.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.parameters;

import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingSecureChannelException;

public interface ISecureChannelSuiteParameters {

    SecureChannelParametersType getType();

    byte[] toBytes() throws EncodingSecureChannelException;

}
