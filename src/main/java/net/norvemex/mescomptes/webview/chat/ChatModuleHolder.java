/*
 * Empty type whose null value selects ChatComponentImpl's marker constructor.
 */
package net.norvemex.mescomptes.webview.chat;

public final class ChatModuleHolder {
}
