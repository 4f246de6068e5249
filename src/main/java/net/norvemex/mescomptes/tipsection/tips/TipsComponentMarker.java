package net.norvemex.mescomptes.tipsection.tips;

// Tag type for the component's extra constructor; always passed as null.
public final class TipsComponentMarker {}
