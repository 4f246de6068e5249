/*
 * Empty type; Builder.build passes it as null to pick CheckOppositionComponentImpl's two-argument
 * constructor.
 */
package net.norvemex.mescomptes.checkopposition;

public final class ComponentConstructorMarker {}
