/*
 * Builds chatbot presenters. The view and loader are fixed when the factory is constructed, and
 * the resources and formatters are supplied on each call. Each call to createGreenChatbotPresenter
 * returns a new ChatbotPresenterImpl, so every presenter made by one factory drives the same view
 * and loader.
 */
package net.norvemex.mescomptes.contact.chatbot

import android.content.res.Resources
import fr.lorveto.android.common.formatter.StringFormatter
import fr.lorveto.common.infrastructure.ChatbotPresenter
import fr.lorveto.common.infrastructure.ChatbotPresenterImpl
import fr.lorveto.common.infrastructure.ChatbotViewLoader
import fr.lorveto.common.infrastructure.chatbotViews.ChatbotView2
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter

class ChatbotPresenterFactory(private val view: ChatbotView2, private val loaderView: ChatbotViewLoader) {

    fun createGreenChatbotPresenter(
        resources: Resources,
        textFormatter: StringFormatter,
        currencyFormatter: CurrencyFormatter,
        dateFormatter: DateFormatter
    ): ChatbotPresenter {
        // The view and loader go first, followed by the per-call resources, text, currency and
        // date formatters.
        return ChatbotPresenterImpl(
            view,
            loaderView,
            resources,
            textFormatter,
            currencyFormatter,
            dateFormatter
        )
    }

}
