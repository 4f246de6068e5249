/*
 * Deprecated holder of SecurityCodeType, an enum that pairs each security code kind with a
 * lowercase string kept in its public value field.
 */
package com.melretix.cci.mobile.module.mdservice.model.serviceparams;

@Deprecated
public class ServiceParams {

    public enum SecurityCodeType {
        ISIN("isin"),
        ID_NOTATION("idnotation");


        public String value;

        SecurityCodeType(String value) {
            this.value = value;
        }
    }
}
