/*
 * Empty final class with no fields or methods; only its type exists.
 */
package net.norvemex.mescomptes.pisp;

public final class PispEmptyHolderJ {
}
