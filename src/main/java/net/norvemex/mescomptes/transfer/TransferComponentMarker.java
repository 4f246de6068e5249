package net.norvemex.mescomptes.transfer;

// Tag type for the component's extra constructor; always passed as null.
public final class TransferComponentMarker {}
