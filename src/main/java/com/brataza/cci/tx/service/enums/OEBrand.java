package com.brataza.cci.tx.service.enums;

/**
 * @description List of Brand Names
 */
public enum OEBrand {
    /**
     * Brand identifiers. Code that switches on this enum must handle every constant.
     */
    PBF, HB, BNL, BDDF, FORTIS
}
