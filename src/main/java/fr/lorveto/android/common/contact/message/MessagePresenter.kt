/*
 * Loads one message's detail through the interactor, turns it into a display model for the view,
 * and handles deleting that message and fetching one of its attachments. setSubject stores the
 * message id that send later reuses, so setSubject must run first. Each interactor call catches
 * only BnpNetworkException and converts it through the error provider into an error model for the
 * view; any other exception propagates to the caller.
 */
package fr.lorveto.android.common.contact.message

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.contact.viewmodel.MessageDetailAttachmentViewModel
import fr.lorveto.android.common.contact.viewmodel.MessageDetailViewModel
import fr.lorveto.android.common.helpers.FileSizeFormatter
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AttachmentConfiguration
import fr.lorveto.core.entity.contact.MessageType
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class MessagePresenter(
        private val view: MessageView,
        private val interactor: MessageDetailInteractor,
        private val errorPresenter: ErrorProvider,
        private val dateFormatter: DateFormatter,
        private val resources: Resources,
        private val clock: Clock,
        private val octetConverter: FileSizeFormatter
) : MessageComposer {

    /**
     * Assigned by setSubject before the detail is fetched, so it is set even when loading fails;
     * reading it before any setSubject call throws UninitializedPropertyAccessException, which is
     * why send depends on setSubject having run.
     */
    lateinit var messageId: String

    override fun setSubject(messageId: String) {
        this.messageId = messageId

        try {
            val detail = interactor.getMessageDetail(messageId)
            val author = detail.author
            val subject = detail.subject

            val date = detail.receptionDate
            // The comparison uses today's date from the injected clock, so a fixed clock pins what
            // counts as today: a message received on that exact date shows the localized today
            // label, and any other date, past or future, goes through formatSmallDate.
            val formattedDate = when (date.isEqual(LocalDate.now(clock))) {
                true -> resources.getString(StringResources.contactToday)
                false -> dateFormatter.formatSmallDate(date)
            }
            val attachments = detail.attachments.map {
                // The weight is widened to Float before size formatting; each attachment model
                // also keeps the id and format that saveDraft later needs to fetch the file.
                val size = octetConverter.format(it.weight.toFloat())
                MessageDetailAttachmentViewModel(it.name, size, it.id, it.format)
            }
            // The body is displayed as received, accented characters included.
            val content = detail.content

            // True only for ADVISOR messages; every other message type gives false.
            val isAdvisorType = detail.messageType == MessageType.ADVISOR

            view.showMessage(MessageDetailViewModel(author.label, subject, formattedDate, content, messageId,
                    attachments, isAdvisorType))
        } catch (e: BnpNetworkException) {
            view.showLoadError(errorPresenter.toError(e))
        }
    }

    override fun send() {
        try {
            // The view hears of the deletion only after the interactor call returns without
            // throwing; on a network failure it gets showDeleteError instead.
            interactor.deleteMessage(messageId)
            view.onMessageDeleted()
        } catch (e: BnpNetworkException) {
            view.showDeleteError(errorPresenter.toError(e))
        }
    }

    override fun saveDraft(idMessage: String, idAttachment: String, format: String) {
        try {
            // The message id, attachment id and format are passed in as given; a network failure
            // here is also reported to the view through showDeleteError.
            val file = interactor.getAttachment(AttachmentConfiguration(idMessage, idAttachment, format))
            view.showAttachment(file)
        } catch (e: BnpNetworkException) {
            view.showDeleteError(errorPresenter.toError(e))
        }
    }
}
