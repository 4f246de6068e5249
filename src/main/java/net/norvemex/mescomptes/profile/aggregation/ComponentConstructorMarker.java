/*
 * Empty type used only as an extra parameter that selects a separate component constructor; the
 * shown caller passes null.
 */
package net.norvemex.mescomptes.profile.aggregation;

public final class ComponentConstructorMarker {}
