/*
 * Empty type; builder() passes it as null to pick Builder's delegating constructor.
 */
package net.norvemex.mescomptes.checkopposition;

public final class BuilderConstructorMarker {}
