/*
 * Three constants naming portfolio layout choices, with no data attached.
 */
package com.brataza.cci.tx.service.enums;

public enum PortfolioLayoutOptionsEnum {

    LAYOUT1, LAYOUT2, LAYOUT3
}
