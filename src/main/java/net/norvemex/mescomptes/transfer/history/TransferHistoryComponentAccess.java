package net.norvemex.mescomptes.transfer.history;

/**
 * Marker type selecting the component constructor used by the builder.
 */
public final class TransferHistoryComponentAccess{}
