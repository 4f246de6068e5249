package net.norvemex.mescomptes.aurore.webview;

// Marker type for the builder's constructor overload.
public final class WebViewCookieModule {
}
