package com.ta.android.business.trc.protocol;

/**
 * The items of a TRC response.
 */
public class TRCResponseString {
}
