/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

public final class PlaceholderModule {
}
