/*
 * Final class with no members; it holds no state and has no behavior.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

public final class EmptyMarkerA {
}
