package net.norvemex.mescomptes.tipsection.tips;

// Tag type for the builder's extra constructor; always passed as null.
public final class TipsBuilderMarker {}
