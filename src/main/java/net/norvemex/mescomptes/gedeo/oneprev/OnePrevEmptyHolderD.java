/*
 * Empty final class; the steps component implementation takes it as a constructor marker.
 */
package net.norvemex.mescomptes.gedeo.oneprev;

public final class OnePrevEmptyHolderD {
}
