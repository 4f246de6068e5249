package net.norvemex.mescomptes.aurore.webview;

// Marker type for the component's constructor overload.
public final class WebViewAuroreModule {
}
