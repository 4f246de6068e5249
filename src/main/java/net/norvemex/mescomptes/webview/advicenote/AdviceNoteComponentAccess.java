package net.norvemex.mescomptes.webview.advicenote;

// Marker type taken by the generated component's delegating constructor.
public final class AdviceNoteComponentAccess {}
