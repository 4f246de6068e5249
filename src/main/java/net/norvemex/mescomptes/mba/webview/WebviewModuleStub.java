/*
 * Empty marker type; build passes null for it to a delegating constructor.
 */
package net.norvemex.mescomptes.mba.webview;

public final class WebviewModuleStub {
}
