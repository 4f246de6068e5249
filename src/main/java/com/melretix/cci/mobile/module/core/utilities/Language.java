/*
 * Defines four language constants named by two-letter lowercase codes.
 */
package com.melretix.cci.mobile.module.core.utilities;

public enum Language {

    fr,
    it,
    en,
    nl

}
