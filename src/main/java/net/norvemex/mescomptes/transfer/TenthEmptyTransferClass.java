/*
 * Declares a final class with no declared fields, methods or constructors.
 */
package net.norvemex.mescomptes.transfer;

public final class TenthEmptyTransferClass {}
