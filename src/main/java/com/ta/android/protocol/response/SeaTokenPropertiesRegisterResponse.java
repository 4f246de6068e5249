package com.ta.android.protocol.response;

/**
 * Reply to a property registration. It carries the common status fields only.
 */
public class SeaTokenPropertiesRegisterResponse extends FOMOBV2Response {
}
