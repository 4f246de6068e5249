package net.norvemex.mescomptes.transfer;

// Tag type for the builder's extra constructor; always passed as null.
public final class TransferBuilderMarker {}
