/*
 * Static helpers that each write one dependency straight into a ChatbotActivity field: the chatbot
 * controller, the password-verification presenter and the main-thread executor.
 */
package net.norvemex.mescomptes.contact.chatbot;

import fr.lorveto.common.infrastructure.ChatbotController;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.authentication.verifypassword.VerifyPresenter;

public final class ChatbotActivityInjector {

    /**
     * The field is assigned directly, so it must stay non-private and visible from this package; a
     * second call overwrites the first value.
     */
    public static void injectCommonDependency(ChatbotActivity instance, ChatbotController chatbotController) {
        instance.controller = chatbotController;
    }

    public static void injectVerifyPasswordDependency(ChatbotActivity instance, VerifyPresenter verifyPresenter) {
        instance.passwordVerifiablePresenter = verifyPresenter;
    }

    public static void injectSharedDependency(ChatbotActivity instance, MainThreadExecutor mainThreadExecutor) {
        instance.executor = mainThreadExecutor;
    }

}
