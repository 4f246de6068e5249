/*
 * Empty final class with no fields, methods or behavior.
 */
package net.norvemex.mescomptes.demat.search;

public final class DematSearchMarkerA {
}
