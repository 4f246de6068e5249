package com.brataza.cci.tx.service.enums;

/**
 * The bank entity the SDK runs for; Config.setSelectedOE applies each entity's settings and
 * JsonWebservices picks its base url.
 */
public enum OE {
    BDDF, BNL, FORTIS
}
