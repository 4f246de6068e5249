/*
 * Empty class whose type marks a second builder constructor; it is passed null.
 */
package net.norvemex.mescomptes.acceo;

public final class AcceoEmptyComponent {
}
