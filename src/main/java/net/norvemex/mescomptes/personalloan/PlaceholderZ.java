/*
 * An empty final class with no fields, no methods and no explicit constructor.
 */
package net.norvemex.mescomptes.personalloan;

public final class PlaceholderZ {
}
