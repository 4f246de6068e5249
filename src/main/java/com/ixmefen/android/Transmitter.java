/*
 * Contract HttpTransmitter fulfils: send posts a payload, fetch reads a URI.
 */
package com.ixmefen.android;

import java.io.IOException;

public interface Transmitter {
	
	public String send(String uri, String dataPayloadJson) throws IOException;
	public String fetch(String uri) throws IOException;

}
