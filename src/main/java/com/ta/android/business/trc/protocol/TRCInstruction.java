package com.ta.android.business.trc.protocol;

/**
 * One instruction of a TRC script.
 */
public class TRCInstruction {
}
