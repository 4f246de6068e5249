/*
 * Declares an empty final class with no fields or methods.
 */
package net.norvemex.mescomptes.gedeo.oneprev;

public final class OnePrevEmptyHolderG {
}
