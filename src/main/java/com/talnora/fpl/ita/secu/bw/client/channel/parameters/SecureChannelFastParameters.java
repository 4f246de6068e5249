/*
 * Holds one crypto key as the parameters of a fast channel suite and encodes that key's handle as
 * bytes.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.parameters;

import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannelSuite;
import com.talnora.fpl.ita.secu.bw.client.channel.checker.SecureChannelArgumentChecker;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentSecureChannelException;
import com.talnora.fpl.ita.secu.bw.client.channel.utils.SecureChannelParametersUtils;
import com.talnora.fpl.ita.secu.bw.client.crypto.ICryptoKey;

import java.util.Arrays;
import java.util.List;

public class SecureChannelFastParameters implements ISecureChannelSuiteParameters {

    /**
     * TYPE is one constant shared by every instance, so getType returns the same value whatever
     * the key.
     */
    public static final SecureChannelParametersType TYPE = SecureChannelParametersType.SECURE_CHANNEL_FAST_PARAMETERS;

    private ICryptoKey key;

    /**
     * Defines the Suite the Parameters are for
     */
    private static final List<SecureChannelSuite> TYPE_MAPPING = Arrays
            .asList(SecureChannelSuite.BW__FAST__KDF2__AES_CBC_PKCS7__HMAC__SHA256);

    public SecureChannelFastParameters(ICryptoKey key) throws InvalidArgumentSecureChannelException {
        // A null key is rejected here, so toBytes can call key.getHandle without checking for
        // null.
        SecureChannelArgumentChecker.notNull("key", key);
        this.key = key;
    }

    public ICryptoKey getKey() {
        return key;
    }

    @Override
    public SecureChannelParametersType getType() {
        return TYPE;
    }

    @Override
    public byte[] toBytes() throws EncodingSecureChannelException {
        // The cast to int drops any bits of the handle beyond what an int holds before the value
        // is turned into bytes.
        return SecureChannelParametersUtils.intToBytes((int)key.getHandle());
    }

}
