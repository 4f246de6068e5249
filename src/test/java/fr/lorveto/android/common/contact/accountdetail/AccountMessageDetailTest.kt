/*
 * Opens an account message through AccountDetailInteractor and then deletes it, with both
 * repositories fed canned JSON whose return code the tests switch. The presenter turns the
 * message's HTML into display content, and its subject and creation time into a header. Deletion
 * is reported through showLoading. With code "0" both calls succeed; with "3" each one ends in the
 * view's error.
 */
package fr.lorveto.android.common.contact.accountdetail

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.DeleteMessageResponse
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse
import fr.lorveto.bellaren.network.repository.bnp.DeleteMessageRepository
import fr.lorveto.bellaren.network.repository.bnp.MessageDetailRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.contact.accountdetail.AccountDetailInteractor
import fr.lorveto.core.interactors.contact.accountdetail.OcnetRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** A message about an account (notification centre) opened as a page of the bank's site, and deleted. */
class AccountMessageDetailTest {

    private val shown = mutableListOf<String>()
    /**
     * Return code put into both canned answers; the second test sets it to "3" to have both calls
     * refused.
     */
    private var code = "0"

    /**
     * Swallows every log call, so repository errors reach the presenter with no output.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * The server set on the stubbed factory supplies the host and port that the presenter puts in
     * front of relative links.
     */
    private val interactor = AccountDetailInteractor(
        AccountDetailPresenter(object : AccountDetailView {
            override fun showHeader(subject: String, date: String) { shown += "header $subject|$date" }
            override fun showContent(content: String) { shown += "content $content" }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            // Recorded as "deleted" because a successful deletion ends with this call.
            override fun showLoading() { shown += "deleted" }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Every error maps to the same "generic" message, so the tests check only that an
            // error was shown.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
        }, untouched(DataSourceFactory::class.java).apply { server = Server("bank", "banque.exemple.fr") }, DateFormatter()),
        MessageDetailRepository(object : DataSource<String, BmmRecupMsgResponse?> {
            override fun validate(param: String) = Unit
            // Echoes the requested id into the message. The content carries a negative-margin
            // style, a newline, a tab, a carriage return and two root-relative links, and the
            // presenter rewrites all of them.
            override fun execute(param: String): BmmRecupMsgResponse? = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"$code","message":"non","data":{"msg":{"id":"$param","famille":"COMPTE","objet":"Votre relevé",
                "dateCreation":"2026-03-02-10.15.00.000000",
                "contenu":"<p style=\"margin-left:-46px;\">Bonjour,</p>\n<img src=\"/img/logo.png\"/>\t<a href=\"/docs/releve.pdf\">Relevé</a>\r"}}}""",
                BmmRecupMsgResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
        untouched(OcnetRepository::class.java),
        DeleteMessageRepository(object : DataSource<String, DeleteMessageResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): DeleteMessageResponse =
                NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$code","message":"non","data":{}}""", DeleteMessageResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter))

    @Test
    fun `the message opens with the bank's links made absolute, then is deleted`() {
        interactor.updateContact("A1")
        interactor.deleteContact("A1")

        // The style value is dropped, leaving "<p >", and the control whitespace is removed. The
        // image gets a 100% width, and both links become https with the configured host and port
        // 443. The content is shown before the header, whose date is the creation time in a French
        // long form.
        assertEquals(listOf(
            "content <p >Bonjour,</p><img style=\"width:100%\" src=\"https://banque.exemple.fr:443/img/logo.png\"/>" +
                "<a href=\"https://banque.exemple.fr:443/docs/releve.pdf\">Relevé</a>",
            "header Votre relevé|Lundi 02 mars 2026",
            "deleted"), shown)
    }

    @Test
    fun `a refused message or deletion shows the error`() {
        // Both canned answers now carry this refused code, so the fetch and the deletion each show
        // the generic error.
        code = "3"
        interactor.updateContact("A1")
        interactor.deleteContact("A1")

        assertEquals(listOf("error generic", "error generic"), shown)
    }
}
