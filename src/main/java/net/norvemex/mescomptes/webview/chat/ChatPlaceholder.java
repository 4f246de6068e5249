/*
 * Empty type whose null value selects ChatComponentBuilder's marker constructor.
 */
package net.norvemex.mescomptes.webview.chat;

public final class ChatPlaceholder {
}
