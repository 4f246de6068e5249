package net.norvemex.mescomptes.tipsection.media;

// Tag type for the builder's extra constructor; always passed as null.
public final class TipImageBuilderMarker {}
