/*
 * Runs the chat's close path end to end over a fake data source. ChatModule wires a presenter to
 * an interactor over CloseChatRepository, and links it to the chat screen through a holder;
 * showReply sends the talk id to be closed. The data source records each call in shown and parses
 * answer, so a test sets answer before calling. The main looper is idled before asserting.
 */
package fr.lorveto.android.common.webview.chat

import android.os.Looper
import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.contact.chat.ChatCallback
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

/** Closing the chat with an adviser when its page says the talk is over: the bank is told, then the chat screen ends, or shows why it could not. */
@RunWith(RobolectricTestRunner::class)
class ChatClosingTest {

    private val shown = mutableListOf<String>()
    /**
     * JSON parsed by the fake data source. codeRetour 0 is the success case, and null makes
     * execute throw a network exception.
     */
    private var answer: String? = """{"codeRetour":"0","message":"","data":{}}"""

    private val repository = CloseChatRepository(object : DataSource<String, CloseChatResponse> {
        override fun validate(param: String) = Unit
        override fun execute(param: String): CloseChatResponse {
            shown += "close $param"
            // The elvis throw happens before Jackson runs, so a null answer never reaches parsing.
            return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("offline"), CloseChatResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    })

    /**
     * Only toError is implemented. It uses the thrown exception's simple class name as the
     * message, so assertions can name the exception type; a null exception fails on !!.
     */
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
    }

    /** As ChatComponent joins them: the presenter behind the executor, the screen behind the holder. */
    private val chat = ChatModule().let { module ->
        val holder = module.createChatDecorator(MainThreadExecutor()).apply {
            // The screen callback records errors by message and the end of the chat as "end".
            setValue(object : ChatCallback {
                override fun onError(displayError: ErrorDisplayModel) { shown += "error ${displayError.message}" }
                override fun end() { shown += "end" }
            })
        }
        // The lambda runs each task at once on the calling thread. The main looper is idled after
        // showReply for anything posted through the MainThreadExecutor behind the holder.
        module.createContactChat({ it.run() }, module.createContactChatInteractor(repository), module.provideContactChatContact(holder), errors)
    }

    @Test
    fun `the talk's id is sent to close it, then the chat screen ends`() {
        chat.showReply("talk-42")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("close talk-42", "end"), shown)
    }

    @Test
    fun `a refusal or no network shows the error and keeps the chat open`() {
        // A non-zero codeRetour is a refusal: the screen gets BusinessRuleException and end is not
        // called.
        answer = """{"codeRetour":"12","message":"Fermeture impossible","data":{}}"""
        chat.showReply("talk-42")
        shadowOf(Looper.getMainLooper()).idle()
        // With no answer the data source throws, and the screen gets SimpleNetworkException. The
        // same chat object is reused, so a failed close leaves it able to try again.
        answer = null
        chat.showReply("talk-42")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("close talk-42", "error BusinessRuleException", "close talk-42", "error SimpleNetworkException"), shown)
    }
}
