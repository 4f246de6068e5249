/*
 * Empty final class with no fields, methods or declared constructor.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

public final class BuilderMarker {}
