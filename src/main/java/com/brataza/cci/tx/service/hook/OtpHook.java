/*
 * One method with no arguments and no result, which implementers must supply.
 */
package com.brataza.cci.tx.service.hook;

public interface OtpHook {
    void getOtp();
}
