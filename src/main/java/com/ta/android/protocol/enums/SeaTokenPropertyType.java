package com.ta.android.protocol.enums;

/**
 * The kinds of property a seatoken can register.
 */
public enum SeaTokenPropertyType {
    DEVICE_NAME,
    PUSH_ID
}
