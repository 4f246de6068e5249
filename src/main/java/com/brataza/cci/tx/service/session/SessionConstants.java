/*
 * Keys naming the transaction session and the endpoint its rule targets.
 */
package com.brataza.cci.tx.service.session;

public class SessionConstants {

    public static final String TX_SESSION = "TX_SESSION";
    public static final String TX_SERVICE_ENDPOINT = "TX_SERVICE_ENDPOINT";
}
