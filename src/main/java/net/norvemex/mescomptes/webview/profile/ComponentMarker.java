/*
 * Empty type; the web view profile implementation's constructor overload takes it and ignores it.
 */
package net.norvemex.mescomptes.webview.profile;

public final class ComponentMarker {
}
