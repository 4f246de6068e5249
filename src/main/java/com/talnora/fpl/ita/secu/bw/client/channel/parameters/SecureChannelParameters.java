package com.talnora.fpl.ita.secu.bw.client.channel.parameters;

import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannelSuite;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.EncodingSecureChannelException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Secure Channel Suite parameters definition
 */
public class SecureChannelParameters {
    private Map<SecureChannelSuite, ISecureChannelSuiteParameters> parametersBySuite;
    private byte[] context;

    /**
     * creates a new Secure Channel Parameters with an unique initialized Secure Channel Store
     *
     * @param parametersBySuite the parameters mapped by their Secure Channel Suite
     * @param context additional data for the parameters, as an example master keys
     */
    public SecureChannelParameters(Map<SecureChannelSuite, ISecureChannelSuiteParameters> parametersBySuite, byte[] context) {
        this.parametersBySuite = parametersBySuite;
        this.context = context;
    }

    /**
     * Get This Secure Channel Suites parameters convert for native call
     *
     * @return a map for each Secure Channel used and its parameters
     * @throws EncodingSecureChannelException can not encode all suite parameters
     */
    public Map<Integer, byte[]> getSCSuiteParametersForJni() throws EncodingSecureChannelException {
        Map<Integer, byte[]> paramaters = new HashMap<>();

        for (Map.Entry<SecureChannelSuite, ISecureChannelSuiteParameters> entry : parametersBySuite.entrySet()) {
            Integer id = (entry.getKey() == null) ? null : Integer.valueOf(entry.getKey().getId());
            byte[] value = (entry.getValue() == null) ? null : entry.getValue().toBytes();
            paramaters.put(id, value);

        }
        return paramaters;
    }

    /**
     * Get the Context
     *
     * @return the Secure Channel Parameters Context
     */
    public byte[] getContext() {
        return context;
    }

    /**
     * get the parameters for the specified secure channel Suite
     *
     * @param scSuiteID the Secure Channel Suite you requested parameters for
     * @return the parameters
     */
    public ISecureChannelSuiteParameters getParameters(SecureChannelSuite scSuiteID) {
        return parametersBySuite.get(scSuiteID);
    }

    /**
     * get the secure channels suites this parameters describes
     *
     * @return a list of Secure Channel Suite
     */
    public List<SecureChannelSuite> getSecureChannelSuites() {
        return new ArrayList<>(parametersBySuite.keySet());
    }

    /**
     * Get The parameters for all the Secure Channels
     *
     * @return an unmodifiable map of Parameters mapped by their Secure Channel Suite
     */
    public Map<SecureChannelSuite, ISecureChannelSuiteParameters> getSecureChannelSuitesParameters() {
        return Collections.unmodifiableMap(parametersBySuite);
    }

}
