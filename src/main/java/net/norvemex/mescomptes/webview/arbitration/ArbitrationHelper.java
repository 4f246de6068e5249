package net.norvemex.mescomptes.webview.arbitration;

// Marker type taken by the generated component builder's constructor.
public final class ArbitrationHelper {}
