/*
 * Drives the message writing screen and keeps WriteFormState in step with it. onSubjectChanged
 * reads writeConfig, picks a preselected recipient and theme or offers lists, stores the file
 * limits in the session, and shows the result, prefilled from the replied message when an id is
 * given. Attachments go through onAttachmentAdded, then validateAttachment, then uploadAttachment:
 * a placeholder item is shown first, then either replaced by the uploaded entry or removed with an
 * error. onSubjectChanged must run before attachments are checked, because validation and the
 * attachment title read the limits it stores. onRecipientAdded sends the message with the session
 * items as attachments.
 */
package fr.lorveto.android.common.contact.inbox.write

import android.content.res.Resources
import fr.lorveto.android.common.AppPlurals
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel
import fr.lorveto.android.common.contact.viewmodel.WriteMessageConfigViewModel
import fr.lorveto.android.common.helpers.FileSizeFormatter
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AddAttachmentConfiguration
import fr.lorveto.core.entity.contact.NamedRef
import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.core.interactors.contact.MessageWriteInteractor
import fr.lorveto.core.repository.contact.ContactWrappedException
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.apache.commons.lang3.StringUtils
import kotlin.math.roundToInt

/**
 * Gather state of [WriteView] and interact with [MessageWriteInteractor]
 */
internal class WriteMessagePresenter
/**
 * @param writeMessageView       the view being controlled by the current instance of [WritePresenter]
 * @param writeMessageInteractor the interactor loading the write configuration, managing the attached media
 * and sending the message
 */
(
    private val writeMessageView: WriteView,
    private val writeMessageInteractor: MessageWriteInteractor,
    private val messageDetailInteractor: MessageDetailInteractor,
    private val errorPresenter: ErrorProvider,
    private val octetConverter: FileSizeFormatter,
    private val resources: Resources,
    private val writeMessageSession: WriteFormState,
    private val applicationName: ApplicationName,
    private val featureFlipper: FeatureFlipper
) : WritePresenter {

    @Suppress("TooGenericExceptionCaught")
    override fun onSubjectChanged(replyMessageId: String?) {
        try {
            val writeConfig = writeMessageInteractor.writeConfig

            // A single entry is preselected and its list is dropped; for example one recipient
            // gives currentRecipient set and recipients null, while three give null and the full
            // list.
            val currentRecipient = if (hasSingleSuggestedContact()) writeConfig.recipient.first() else null
            val recipients = if (hasSingleSuggestedContact()) null else writeConfig.recipient
            // The theme choice follows the same rule but counts themes after the HelloBank filter,
            // so five themes with only one passing the filter still preselect that one.
            val currentTheme = if (hasSingleFilteredRecipient()) getAvailableRecipients().first() else null
            val themes = if (hasSingleFilteredRecipient()) null else getAvailableRecipients()

            // These limits must be stored before getAttachmentTitle runs in the builder below,
            // since the title is formatted from minCount.
            writeMessageSession.maxCount = writeConfig.maxFileCount
            // minCount receives maxFileWeight and is read as the weight limit by
            // validateAttachment and getAttachmentTitle.
            writeMessageSession.minCount = writeConfig.maxFileWeight

            val walkthrough = WriteMessageConfigViewModel.Builder()
                .setRecipients(recipients)
                .setCurrentRecipient(currentRecipient)
                .setThemes(themes)
                .setCurrentTheme(currentTheme)
                .setMaxChar(writeConfig.maxCharCount)
                .setSubject("")
                .setPossibleToAddAttachment(writeConfig.isPossibleToAddAttachment)
                .setMaxFileWeight(getAttachmentTitle())
                .setShouldHideThemes(isHelloBankFilterEnabled())
                .build()

            writeMessageView.showSummary(applyReplyDetails(replyMessageId, walkthrough))
        } catch (contactException: ContactWrappedException) {
            // A ContactWrappedException from reading writeConfig ends up here, and no summary is
            // shown.
            writeMessageView.showWarning(errorPresenter.toError(contactException))
        }
    }

    // contentInString is the uri string passed on by onAttachmentAdded; success or failure, the
    // item list and send button are refreshed at the end.
    private fun uploadAttachment(contentInString: String, fileName: String, viewModel: ValidAttachmentViewModel) {
        // Accents are removed before the regex runs, so "Relevé 2.pdf" becomes "Releve 2.pdf",
        // then "Releve_2.pdf"; the dot is not in the class, so the extension is kept.
        val strippedFileName = StringUtils.stripAccents(fileName)
        // Replaces special characters and spaces with underscores
        val sanitizedFilename = Regex("[+\\]\$\u00a3\u20ac@\u00b5\u00a4#%^`\\[{}~&,;!\u00a7\u00bb\u00ab')(\u00b0=\u00b2\\-_ ]")
            .replace(strippedFileName, "_")
            .replace('\u00f8', 'o')
            .replace('\u00d8', 'O')

        try {
            val validAttachment = writeMessageInteractor.addAttachment(
                AddAttachmentConfiguration(
                    contentInString,
                    sanitizedFilename
                )
            )
            // The stored size is rounded for the integer field, so 1536.6 becomes 1537, while the
            // display text formats the unrounded value.
            val attachmentViewModel = ValidAttachmentViewModel(
                validAttachment.id,
                validAttachment.name,
                octetConverter.format(validAttachment.size),
                validAttachment.size.roundToInt(),
                validAttachment.format,
                isAddingInProgress = false
            )
            // The placeholder added in onAttachmentAdded is swapped for the uploaded entry.
            writeMessageSession.replaceItem(viewModel, attachmentViewModel)
        } catch (exception: BnpNetworkException) {
            // On a network failure the placeholder is dropped, so no entry without an upload id
            // stays in the list.
            writeMessageSession.removeItem(viewModel)
            writeMessageView.showError(errorPresenter.toError(exception))
        }

        writeMessageView.showItems(writeMessageSession.getItems())
        refreshSendButton()
    }

    // Calls close when the session still accepts items and showLoading when it does not.
    private fun refreshSendButton() {
        if (writeMessageSession.canAddItem()) {
            writeMessageView.close()
        } else {
            writeMessageView.showLoading()
        }
    }

    private fun validateAttachment(
        contentInString: String,
        filename: String,
        fileSize: Long,
        mimeType: String,
        viewModel: ValidAttachmentViewModel
    ) {
        // The checks run in order and the first one that fails wins, so a large file with a type
        // not in the list reports the type error; an empty string means every check passed.
        val error = when {
            !ALLOWED_MIME_TYPES.contains(mimeType) -> resources.getString(
                StringResources.ATTACHMENT_INVALID_TYPE
            )

            // The comparison is strict, so a file whose size equals minCount passes.
            fileSize > writeMessageSession.minCount -> resources.getString(
                StringResources.ATTACHMENT_IMPOSSIBLE_WEIGHT
            ).let {
                String.format(it, octetConverter.format(writeMessageSession.minCount.toFloat()))
            }

            // The length limit applies to the name as given, before uploadAttachment sanitizes it.
            filename.length > 70 -> resources.getString(StringResources.ATTACHMENT_NAME_TOO_LONG)

            else -> ""
        }
        if (error.isEmpty()) {
            uploadAttachment(contentInString, filename, viewModel)
        } else {
            // When the checks fail, the placeholder is removed and the error dialog is shown with
            // an empty code.
            writeMessageSession.removeItem(viewModel)

            writeMessageView.showItems(writeMessageSession.getItems())
            writeMessageView.showError(
                ErrorDisplayModel(
                    message = error,
                    title = resources.getString(StringResources.ATTACHMENT_DIALOG_TITLE),
                    code = ""
                )
            )
        }
    }

    // Sends a copy of the message carrying the session attachments; the items are cleared only
    // after a successful send, so they remain after a network error.
    override fun onRecipientAdded(newMessage: NewMessage) {
        try {
            writeMessageInteractor.sendMessage(
                newMessage.copy(
                    attachments = writeMessageSession.toEntities()
                )
            )
            writeMessageView.hideLoading()
            writeMessageSession.clearItems()
        } catch (bnpNetworkException: BnpNetworkException) {
            writeMessageView.showError(errorPresenter.toError(bnpNetworkException))
        }
    }

    override fun onRecipientRemoved(newMessage: NewMessage) {
        // The session is updated from isComplete before the send button state is recomputed from
        // it.
        writeMessageSession.setMultiple(newMessage.isComplete)
        refreshSendButton()
    }

    override fun onSendClicked() {
        writeMessageSession.clearItems()
    }

    // deleteAttachment is called only for a non-null id. Because removal follows that call, an
    // item whose delete throws stays in the session, while the list is shown again in both cases.
    override fun onItemRemoved(viewModel: ValidAttachmentViewModel) {
        try {
            viewModel.id?.let {
                writeMessageInteractor.deleteAttachment(it)
            }
            writeMessageSession.removeItem(viewModel)
        } catch (bnpNetworkException: BnpNetworkException) {
            writeMessageView.showError(errorPresenter.toError(bnpNetworkException))
        }

        writeMessageView.showItems(writeMessageSession.getItems())
    }

    override fun onAttachClicked() {
        // When full, maxCount is used both to choose the plural form and as the format argument;
        // for example 5 gives the five-attachment limit message.
        if (writeMessageSession.isFull()) {
            val error = ErrorDisplayModel(
                title = resources.getString(StringResources.ATTACHMENT_DIALOG_TITLE),
                message = resources.getQuantityString(
                    AppPlurals.ATTACHMENTS_LIMIT_REACHED,
                    writeMessageSession.maxCount,
                    writeMessageSession.maxCount
                ),
                code = ""
            )
            writeMessageView.showError(error)
        } else {
            // Otherwise the attachment title, with the formatted weight limit, is passed to the
            // view.
            writeMessageView.showSubject(getAttachmentTitle())
        }
    }

    override fun onAttachmentAdded(uriInString: String, fileName: String, fileSize: Long, type: String) {
        // The placeholder id is the current item count as a string, so with two items already
        // present it is "2".
        val viewModel = ValidAttachmentViewModel(
            writeMessageSession.getItems().size.toString(),
            resources.getString(StringResources.ATTACHMENT_ADDING_IN_PROGRESS),
            null,
            null,
            null,
            isAddingInProgress = true
        )
        // The placeholder is shown before validation so progress is visible; validateAttachment
        // then either replaces it or removes it.
        writeMessageSession.addItem(viewModel)

        writeMessageView.showItems(writeMessageSession.getItems())
        refreshSendButton()

        validateAttachment(uriInString, fileName, fileSize, type, viewModel)
    }

    private fun getAttachmentTitle(): String {
        return resources.getString(StringResources.ATTACHMENT_BOTTOM_TITLE)
            .let {
                // minCount is formatted by octetConverter into the title text.
                String.format(it, octetConverter.format(writeMessageSession.minCount.toFloat()))
            }
    }

    @Throws(ContactWrappedException::class)
    private fun getAvailableRecipients(): List<NamedRef> {
        return if (isHelloBankFilterEnabled()) {
            writeMessageInteractor.writeConfig.theme
                .filter { it.id == "99" }
        } else {
            writeMessageInteractor.writeConfig.theme
        }
    }

    @Throws(ContactWrappedException::class)
    private fun hasSingleFilteredRecipient(): Boolean {
        return getAvailableRecipients().size == 1
    }

    @Throws(ContactWrappedException::class)
    private fun hasSingleSuggestedContact(): Boolean {
        return writeMessageInteractor.writeConfig.recipient.size == 1
    }

    // Returns the model unchanged for a null id or when the detail fetch throws
    // BnpNetworkException.
    @Suppress("TooGenericExceptionCaught")
    private fun applyReplyDetails(
        messageId: String?,
        viewModel: WriteMessageConfigViewModel
    ): WriteMessageConfigViewModel {
        if (messageId == null) {
            return viewModel
        }

        return try {
            val detail = messageDetailInteractor.getMessageDetail(messageId)
            val builder = viewModel.toBuilder().apply {
                setSubject(
                    resources.getString(StringResources.REPLY_SUBJECT, detail.subject)
                )
                setShouldHideThemes(isHelloBankFilterEnabled())

                // These lines are forcing the replied theme and recipients.
                viewModel.themes?.let { themes ->
                    if (themes.isNotEmpty()) {
                        // The first theme is the default; a theme whose id matches the replied
                        // theme overrides it, so [A, B, C] matching B gives B, and no match gives
                        // A.
                        setCurrentTheme(themes.first())
                    }
                    themes.find { it.id == detail.theme.id }?.let {
                        setCurrentTheme(it)
                    }
                }

                viewModel.recipients?.let { recipients ->
                    if (recipients.isNotEmpty()) {
                        setCurrentRecipient(recipients.first())
                    }
                    // A recipient matched by author label is selected and also becomes the only
                    // recipient offered.
                    recipients.find { it.label == detail.author.label }?.let {
                        setCurrentRecipient(it)
                        setRecipients(listOf(it))
                    }
                }
            }
            builder.build()
        } catch (bnpException: BnpNetworkException) {
            viewModel
        }
    }

    // True only for the HELLOBANK application while THEME_MESSAGE is not enabled.
    private fun isHelloBankFilterEnabled(): Boolean {
        return applicationName == ApplicationName.HELLOBANK &&
                !featureFlipper.isEnabled(FeatureFlag.THEME_MESSAGE)
    }

    companion object {
        /**
         * validateAttachment compares the mime type by exact string equality, so a value in
         * different case or with parameters is rejected.
         */
        internal val ALLOWED_MIME_TYPES = listOf(
            "application/pdf",
            "image/png",
            "image/jpg",
            "image/jpeg",
            "image/gif",
            "image/x-ms-bmp"
        )
    }
}
