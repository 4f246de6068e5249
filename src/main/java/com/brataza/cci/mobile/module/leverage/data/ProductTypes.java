/*
 * Leverage product type keys, equal to the literals LeverageProductOverview passes.
 */
package com.brataza.cci.mobile.module.leverage.data;

public class ProductTypes {
    public static final String WARRANTS = "warrants";
    public static final String TURBO = "turbos";
    public static final String BNP = "bnp";
}
