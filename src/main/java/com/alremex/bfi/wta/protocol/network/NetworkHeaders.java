package com.alremex.bfi.wta.protocol.network;

import java.util.HashMap;

/**
 * The headers that the application adds to every request to the TA server; null when none are
 * set.
 */
public class NetworkHeaders {

    public HashMap<String, String> headers;
}
