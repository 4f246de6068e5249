/*
 * Builds the chat screen through ChatModule with a scripted close-chat data source, and checks
 * what the screen's callback hears. showReply passes the chat id to the close request. The
 * answer's code decides whether the callback's end or onError runs. The callback is reached
 * through a holder bound to MainThreadExecutor, so results show up only after the main looper is
 * idled.
 */
package fr.lorveto.android.common.contact.chat

import android.os.Looper
import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.webview.chat.ChatModule
import fr.lorveto.bellaren.network.model.bnp.chat.CloseChatResponse
import fr.lorveto.bellaren.network.repository.bnp.CloseChatRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ending the chat with an advisor: the chat page's closing reply is sent to the bank, then the chat screen closes, or says why it could not. */
@RunWith(RobolectricTestRunner::class)
class CloseChatTest {

    private val sent = mutableListOf<String>()
    private val shown = mutableListOf<String>()
    /**
     * Canned close answer. Code "0" ends the chat, another code is refused, and null makes execute
     * throw a network error.
     */
    private var answer: String? = """{"codeRetour":"0","data":{}}"""

    /** The chat as its module joins it: the presenter on a background executor, the screen's callbacks on the main thread. */
    private fun chat(): ChatView {
        val module = ChatModule()
        // Holder through which the presenter reaches the screen's callback; calls on it are posted
        // with MainThreadExecutor.
        val holder = module.createChatDecorator(MainThreadExecutor())
        holder.setValue(object : ChatCallback {
            override fun onError(displayError: ErrorDisplayModel) { shown += "error ${displayError.message}" }
            override fun end() { shown += "closed" }
        })
        // The inline executor runs the close request at once, so only the callback delivery waits
        // on the main looper.
        return module.createContactChat({ it.run() }, module.createContactChatInteractor(CloseChatRepository(
            object : DataSource<String, CloseChatResponse> {
                override fun validate(param: String) = Unit
                override fun execute(param: String): CloseChatResponse {
                    sent += param
                    return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), CloseChatResponse::class.java)
                }
            }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            })), module.provideContactChatContact(holder), object : ErrorProvider by untouched(ErrorProvider::class.java) {
                // Shows the exception's simple class name, so the tests can tell a refused answer
                // from an unreachable server.
                override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!::class.simpleName!!)
            })
    }

    @Test
    fun `the closing reply is sent as the chat to close, then the chat screen closes`() {
        chat().showReply("CHAT-42")
        // Runs the posted callback; without this step shown stays empty.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("CHAT-42"), sent)
        assertEquals(listOf("closed"), shown)
    }

    @Test
    fun `a refused or unreachable closing keeps the chat open with the error`() {
        // codeRetour "-1" reaches the error provider as a BusinessRuleException; the null answer
        // that follows throws and reaches it as a SimpleNetworkException.
        answer = """{"codeRetour":"-1","message":"Conversation inconnue"}"""
        chat().showReply("CHAT-42")
        answer = null
        chat().showReply("CHAT-43")
        // One idle delivers both chats' callbacks, in the order the replies were sent.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("CHAT-42", "CHAT-43"), sent)
        assertEquals(listOf("error BusinessRuleException", "error SimpleNetworkException"), shown)
    }
}
