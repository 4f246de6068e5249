/*
 * Declares a final class in this package with no fields or methods.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

public final class P2pPresenterUtils {
}
