/*
 * Single-method callback through which a chat reply string is delivered.
 */
package fr.lorveto.android.common.contact.chat;

public interface ChatView {
    void showReply(String reply);
}
