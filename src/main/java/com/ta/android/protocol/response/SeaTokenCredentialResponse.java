package com.ta.android.protocol.response;

/**
 * Reply to a credential check or a reactivation. It carries the common status fields only.
 */
public class SeaTokenCredentialResponse extends FOMOBV2Response {
}
