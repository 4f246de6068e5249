package net.norvemex.mescomptes.webview.advicenote;

// Marker type taken by the generated component builder's constructor.
public final class AdviceNoteHelper {}
