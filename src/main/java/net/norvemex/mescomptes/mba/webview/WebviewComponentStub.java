/*
 * Empty type used only as a marker parameter; callers pass null.
 */
package net.norvemex.mescomptes.mba.webview;

public final class WebviewComponentStub {
}
