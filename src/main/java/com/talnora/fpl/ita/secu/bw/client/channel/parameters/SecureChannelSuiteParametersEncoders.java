/*
 * Declares a public class with no fields or methods.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.parameters;

public class SecureChannelSuiteParametersEncoders {
}
