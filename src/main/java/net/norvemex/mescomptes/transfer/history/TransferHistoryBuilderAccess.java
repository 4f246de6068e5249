package net.norvemex.mescomptes.transfer.history;

/**
 * Marker type selecting the builder constructor used by the component factory method.
 */
public final class TransferHistoryBuilderAccess{}
