package com.ta.android.protocol.enums;

/**
 * The kinds of credential a seatoken request can carry; WTA_TOKEN is a WTATokenCredential.
 */
public enum CredentialType {
    WTA_TOKEN
}
