package net.norvemex.mescomptes.transfer.history.detail;

/**
 * Marker type selecting the component constructor used by the builder.
 */
public final class TransferHistoryDetailComponentAccess{}
