package com.talnora.fpl.ita.secu.bw.client.channel.parameters;

/**
 * Secure Channel Parameters type identifier
 */
enum SecureChannelParametersType {
    SECURE_CHANNEL_FAST_PARAMETERS;
}
