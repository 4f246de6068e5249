/*
 * Four card product kinds, each paired with a three-digit code string.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

public enum CardProduct {

    PART("066"),
    PRO("087"),
    BPF("079"),
    HB("083");

    private final String value;

    CardProduct(String value) {
        this.value = value;
    }
}
