package net.norvemex.mescomptes.producthub.webview;

/**
 * Empty marker type used only to tell constructors apart.
 */
public final class WebviewBuilderMarker {
}
