/*
 * Builds the chatbot presenter by handing the app resources and the string, currency and date
 * formatters to the given factory's createGreenChatbotPresenter. A null result is rejected with
 * NullPointerException.
 */
package net.norvemex.mescomptes.contact.chatbot;

import android.content.res.Resources;

import fr.lorveto.android.common.formatter.StringFormatter;
import fr.lorveto.common.infrastructure.ChatbotPresenter;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;

public final class ChatbotFormatterFactory {
    public static ChatbotPresenter provide(ChatbotPresenterFactory instance, Resources resources,
                                           StringFormatter stringFormatter, CurrencyFormatter currencyFormatter,
                                           DateFormatter dateFormatter) {

        // Because of the null check, callers of provide never receive a null presenter; the
        // failure surfaces here, at the point the presenter is built.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createGreenChatbotPresenter(resources, stringFormatter,
                currencyFormatter, dateFormatter));
    }
}
