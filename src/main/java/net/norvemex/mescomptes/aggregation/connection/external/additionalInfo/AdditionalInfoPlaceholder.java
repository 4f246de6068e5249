package net.norvemex.mescomptes.aggregation.connection.external.additionalInfo;

/**
 * Marker type selecting the extra constructor of the additional info component implementation.
 */
public final class AdditionalInfoPlaceholder {
}
