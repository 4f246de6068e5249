package net.norvemex.mescomptes.profile.info.webview;

// Marker type that selects the component's synthetic constructor.
public final class WebViewComponentAccess {}
