package com.ta.android.protocol.request;

/**
 * Reactivation of a seatoken; it carries the same seatoken id and credentials as a credential
 * check.
 */
public class SeaTokenReactivationRequest extends SeaTokenCredentialRequest {
}
