/*
 * Empty type whose null value selects ChatWebViewComponentBuilder's marker constructor.
 */
package net.norvemex.mescomptes.webview.chat;

public final class ChatScopeMarker {
}
