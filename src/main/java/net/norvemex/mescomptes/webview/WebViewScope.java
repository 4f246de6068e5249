package net.norvemex.mescomptes.webview;

// Marker type passed as null to select a constructor.
public final class WebViewScope {
}
