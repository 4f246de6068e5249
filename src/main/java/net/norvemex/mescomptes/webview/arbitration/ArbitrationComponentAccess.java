package net.norvemex.mescomptes.webview.arbitration;

// Marker type taken by the generated component's delegating constructor.
public final class ArbitrationComponentAccess {}
