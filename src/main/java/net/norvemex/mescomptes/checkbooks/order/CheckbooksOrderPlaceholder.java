/*
 * Empty final class with no members; it holds no state or behaviour.
 */
package net.norvemex.mescomptes.checkbooks.order;

public final class CheckbooksOrderPlaceholder {
}
