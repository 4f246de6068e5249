/*
 * Empty type used only as an extra parameter that selects a separate builder constructor; the
 * shown caller passes null.
 */
package net.norvemex.mescomptes.profile.aggregation;

public final class BuilderConstructorMarker {}
