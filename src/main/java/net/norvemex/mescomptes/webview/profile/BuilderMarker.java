/*
 * Empty type; the web view profile builder's constructor takes it and ignores it.
 */
package net.norvemex.mescomptes.webview.profile;

public final class BuilderMarker {
}
