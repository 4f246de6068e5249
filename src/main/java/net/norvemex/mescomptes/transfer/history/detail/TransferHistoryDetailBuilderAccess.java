package net.norvemex.mescomptes.transfer.history.detail;

/**
 * Marker type selecting the builder constructor used by the component factory method.
 */
public final class TransferHistoryDetailBuilderAccess{}
