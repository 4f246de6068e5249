package net.norvemex.mescomptes.aggregation.connection;

/**
 * Marker type selecting the extra constructor of the connection component builder.
 */
public final class ConnectionPlaceholderAlt {
}
