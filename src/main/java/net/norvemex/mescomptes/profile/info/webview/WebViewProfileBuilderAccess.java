package net.norvemex.mescomptes.profile.info.webview;

// Marker type that selects the builder's synthetic constructor.
public final class WebViewProfileBuilderAccess {}
