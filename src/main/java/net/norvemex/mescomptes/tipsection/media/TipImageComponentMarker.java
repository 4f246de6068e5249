package net.norvemex.mescomptes.tipsection.media;

// Tag type for the component's extra constructor; always passed as null.
public final class TipImageComponentMarker {}
