/*
 * Integer codes for certificate categories, read from the screen's arguments and switched on to
 * pick request and analytics names; the values run consecutively from 10101.
 */
package com.brataza.cci.mobile.module.certificate.ui.vmcs.universal;

public class CertificateTypes {

    /**
     * BONUS
     */
    public static final int BONUS = 10101;

    /**
     * INDEX
     */
    public static final int INDEX = 10102;
    /**
     * BNP
     */
    public static final int BNP = 10103;
    /**
     * ITALIAN_STOCK
     */
    public static final int ITALIAN_STOCK = 10104;
    /**
     * FOREIGN_STOCK
     */
    public static final int FOREIGN_STOCK = 10105;

    public static final int BNL_INDEX_CERTIFICATES = 10106;
    public static final int CERTIFICATES_COMMODITIES = 10107;
    public static final int BNP_CERTIFICATES = 10108;
}
