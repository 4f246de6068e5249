/*
 * Writes the two chat fields of a WebViewChatActivity, the chat view as presenter and the callback
 * holder as viewDecorator; ChatComponent.injectActivity calls both setters during injection.
 */
package net.norvemex.mescomptes.webview.chat;

import fr.lorveto.android.common.contact.chat.ChatCallback;
import fr.lorveto.android.common.contact.chat.ChatView;

public final class ChatActivityInjector {
    public static void setChatInteractor(
            WebViewChatActivity instance,
            ChatView chatInteractor) {
        instance.presenter = chatInteractor;
    }

    public static void setChatPresenterProvider(
            WebViewChatActivity instance,
            com.elnovex.executordecorator.ValueHolder<ChatCallback> chatPresenterProvider) {
        instance.viewDecorator = chatPresenterProvider;
    }
}
