/*
 * Empty final class that declares no fields, methods or constructors.
 */
package net.norvemex.mescomptes.newmc.rop.future;

public final class FutureRopTags {
}
