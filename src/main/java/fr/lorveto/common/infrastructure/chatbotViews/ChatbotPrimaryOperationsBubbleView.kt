/*
 * Operations bubble whose action button uses the first string id.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import fr.lorveto.chatbot.ChatbotStringIds

class ChatbotPrimaryOperationsBubbleView(context: Context) : ChatbotOperationsBubbleView(context) {

    override val buttonName: Int
        get() = ChatbotStringIds.firstStringId
}
