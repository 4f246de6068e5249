/*
 * Operations bubble whose action button uses the second string id.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import fr.lorveto.chatbot.ChatbotStringIds

class ChatbotSecondaryOperationsBubbleView(context: Context) : ChatbotOperationsBubbleView(context) {

    override val buttonName: Int
        get() = ChatbotStringIds.secondStringId
}
