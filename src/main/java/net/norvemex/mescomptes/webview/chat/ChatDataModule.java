/*
 * Empty type whose null value selects ChatWebViewComponentImpl's marker constructor.
 */
package net.norvemex.mescomptes.webview.chat;

public final class ChatDataModule {
}
