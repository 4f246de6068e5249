/*
 * Hosts a screen for composing a message. On start it asks the presenter to load the form for an
 * optional message id, and the presenter answers through the WriteView callbacks, which fill the
 * selectors, the fields and the attachment list. The draft lives in the recipient, theme, subject
 * and body fields. Each selector pick and each keystroke updates them and hands a fresh NewMessage
 * to the presenter. A view flipper shows child 0 while loading, child 1 for the form and child 2
 * for the error view. Attachments come from two permission-then-pick launcher pairs opened from a
 * bottom sheet, and their name, size and MIME type reach the presenter together.
 */
package net.norvemex.mescomptes.contact.inbox.write

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.contact.inbox.InboxRepositoryModule
import fr.lorveto.android.common.contact.inbox.write.WritePresenter
import fr.lorveto.android.common.contact.inbox.write.WriteView
import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewBinder
import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel
import fr.lorveto.android.common.contact.viewmodel.WriteMessageConfigViewModel
import fr.lorveto.android.common.contracts.ExtraPermissionContract
import fr.lorveto.android.common.contracts.GetContentContract
import fr.lorveto.android.common.contracts.PickImageWithChooserContract
import fr.lorveto.android.common.contracts.UriContract
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.core.entity.contact.NamedRef
import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.BottomSheetAttachmentBinding
import net.norvemex.mescomptes.databinding.WriteMessageBinding3
import net.norvemex.mescomptes.main.AppComponentHolder
import java.io.File

class WriteMessageActivity : GreenActivity(), WriteView {

    private lateinit var binding: WriteMessageBinding3
    /**
     * Holds this activity as the WriteView only between onStart and onStop, and is set back to
     * null on stop.
     */
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<WriteView?>
    lateinit var presenter: WritePresenter

    /**
     * Current draft state, mirrored from the views; every change to one of these is followed by a
     * NewMessage built from all four.
     */
    private var recipient: NamedRef? = null
    private var theme: NamedRef? = null
    private var subject: String? = null
    private var body: String? = null
    /**
     * Read once from the launch intent; null when the screen was opened through newIntent.
     */
    private var messageId: String? = null

    /**
     * Starts false so the attachment menu item is hidden until showSummary reports that
     * attachments are allowed.
     */
    private var attachmentMenuVisible: Boolean = false

    /**
     * Ids restored from the saved state; they are matched against the lists that arrive in
     * showSummary, because only ids are saved, not the NamedRef objects.
     */
    private var themeId: String? = null
    private var recipientId: String? = null

    /**
     * Two launcher pairs, each a permission check followed by a picker; the check's callback
     * launches its picker, so the pairs must be registered together in registerPickers.
     */
    private lateinit var checkPermissionsForBrowser: ActivityResultLauncher<Unit>
    private lateinit var pickPictureFromBrowser: ActivityResultLauncher<Unit>
    private lateinit var checkPermissionsForIntentChooser: ActivityResultLauncher<Unit>
    private lateinit var pickPictureFromIntentChooser: ActivityResultLauncher<Unit>

    /**
     * Wraps the bottom sheet binding and wires its two rows. A new instance is built on each
     * showSubject call, which tints the icons and sets the click listeners again on the same
     * lazily inflated binding.
     */
    inner class AttachmentSheet(
        private val context: Context,
        private val binding: BottomSheetAttachmentBinding
    ) {

        init {
            tintIcon(binding.bottomSheetAttachmentDocument)
            tintIcon(binding.bottomSheetAttachmentGallery)
            // The document row starts the PDF chain and the gallery row starts the image chooser
            // chain; both begin with the permission launcher, not the picker.
            binding.bottomSheetAttachmentDocument.setOnClickListener {
                checkPermissionsForBrowser.launch(Unit)
            }
            binding.bottomSheetAttachmentGallery.setOnClickListener {
                checkPermissionsForIntentChooser.launch(Unit)
            }
        }

        // Takes only the left compound drawable (index 0), replaces it with a copy tinted with the
        // theme colour, and clears the top, right and bottom positions.
        fun tintIcon(textView: TextView) {
            val icons = textView.compoundDrawables
            val newIcon = DrawableTints.tintWithThemeColor(context, icons[0])
            textView.setCompoundDrawables(newIcon, null, null, null)
        }

        fun showTitle(title: String?) {
            binding.writeMessageAttachmentAddMoTitle.text = title
        }
    }

    /**
     * Built on first use, after binding exists; its retry listener runs loadMessage again, which
     * returns the flipper to child 0.
     */
    private val errorViewController: ErrorViewController by lazy {
        ErrorViewController.create(binding.writeMessageErrorContainerLayout).apply {
            setTryAgainListener {
                loadMessage()
            }
        }
    }

    /**
     * Bottom Sheet Dialog
     */
    private val bottomSheetBinding by lazy { BottomSheetAttachmentBinding.inflate(layoutInflater) }

    /**
     * Lazily built so the sheet is created only when first shown or dismissed; its content is the
     * shared bottomSheetBinding.
     */
    private val bottomSheetDialog by lazy {
        BottomSheetDialog(this, R.style.MesComptes_Theme_BottomSheetDialog).apply { setContentView(bottomSheetBinding.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and viewDecorator are assigned before
        // any lifecycle callback uses them; the inbox module is configured with the SENT folder.
        DaggerWriteMessageComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setInboxModule(InboxRepositoryModule(InboxRepositoryModule.MessageFolder.SENT))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = WriteMessageBinding3.inflate(layoutInflater).also { setContentView(it.root) }

        messageId = intent.getStringExtra(EXTRA_MESSAGE_ID)

        setSupportActionBar(binding.writeMessageToolbar.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        sendScreen("Contact",
            "Contact/messagerie/nouveau message", mapOf("Form.start" to "1"),
            Form("Ecrire un message","Etape 1"))
        // Keeps the send button disabled until the presenter calls close().
        showLoading()
        // Launchers must be registered before the activity reaches STARTED, so this stays in
        // onCreate.
        registerPickers()

        binding.writeMessage.sendButton.setOnClickListener {
            sendMessage()
        }
    }

    private fun registerPickers() {
        // Each permission callback first dismisses the sheet. An empty result lets the picker
        // launch, and any non-empty result shows the permission toast instead.
        checkPermissionsForBrowser = registerForActivityResult(ExtraPermissionContract()) {
            bottomSheetDialog.dismiss()
            if (it.isEmpty()) {
                pickPictureFromBrowser.launch(Unit)
            } else {
                showErrorToast(getString(R.string.write_message_attachment_no_permission_document))
            }
        }
        // A null uri means the user picked nothing, and then the presenter is not called; the MIME
        // type from contentResolver.getType may itself be null.
        pickPictureFromBrowser = registerForActivityResult(GetContentContract(UriContract.ContractAttachmentType.PdfType.instance)) { uri: Uri? ->
            uri?.let {
                val mimeType = contentResolver.getType(it)
                presenter.onAttachmentAdded(uri.toString(), getFileName(uri), getFileSize(uri), mimeType)
            }
        }

        checkPermissionsForIntentChooser = registerForActivityResult(ExtraPermissionContract()) {
            bottomSheetDialog.dismiss()
            if (it.isEmpty()) {
                pickPictureFromIntentChooser.launch(Unit)
            } else {
                showErrorToast(getString(R.string.write_message_attachment_no_permission_document))
            }
        }
        // Same flow as the document picker, but through an image chooser titled from resources.
        pickPictureFromIntentChooser = registerForActivityResult(PickImageWithChooserContract(getString(R.string.common_intent_chooser_image_title))) { uri: Uri? ->
            uri?.let {
                val mimeType = contentResolver.getType(it)
                presenter.onAttachmentAdded(uri.toString(), getFileName(uri), getFileSize(uri), mimeType)
            }
        }
    }

    private fun showErrorToast(message: String) {
        bottomSheetDialog.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The presenter decides what happens next; in the code shown the sheet opens from showSubject.
     */
    private fun startAttachmentPick() {
        presenter.onAttachClicked()
    }

    /**
     * Options de menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The attachment item is added on every rebuild, and its visibility follows
        // attachmentMenuVisible, so calling invalidateOptionsMenu is what reveals it.
        val result = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_attachment, menu)
        val item = menu.findItem(R.id.action_attachment)
        item.setOnMenuItemClickListener {
            startAttachmentPick()
            true
        }
        item.isVisible = attachmentMenuVisible
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar close icon goes through the same confirmation dialog as the system
                // back action.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Subject and body are restored as text; theme and recipient come back only as ids and are
        // resolved later by restoreTheme and restoreRecipient.
        subject = savedInstanceState.getString(KEY_SUBJECT)
        themeId = savedInstanceState.getString(KEY_THEME_ID)
        recipientId = savedInstanceState.getString(KEY_RECIPIENT_ID)
        body = savedInstanceState.getString(KEY_BODY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SUBJECT, subject)
        outState.putString(KEY_BODY, body)
        // Theme and recipient ids are written only when a selection exists, so on restore a
        // missing key yields a null id that matches no entry.
        theme?.let { outState.putString(KEY_THEME_ID, it.id) }
        recipient?.let { outState.putString(KEY_RECIPIENT_ID, it.id) }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registers the view before loading, so the load result can be delivered to this activity.
        viewDecorator.setValue(this)
        // Runs on every start, so returning to the screen reloads the form configuration.
        loadMessage()
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }

    private fun loadMessage() {
        // Shows child 0 while the presenter loads; the message id, possibly null, is what the
        // presenter receives.
        binding.writeMessageRootViewFlipper.displayedChild = 0
        presenter.onSubjectChanged(messageId)
    }

    private fun sendMessage() {
        // Puts the button into its action state and locks the fields; both are undone in
        // dismissDialog.
        binding.writeMessage.sendButton.onAction()
        setFormEnabled(false)
        // The attachment list passed here is always empty; attachments are not carried in this
        // NewMessage.
        presenter.onRecipientAdded(NewMessage(recipient, theme, subject, body, emptyList()))
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // After the base dismissal, the form is unlocked and the button reset, so the user can
        // edit and send again.
        super.dismissDialog(dialog)
        setFormEnabled(true)
        binding.writeMessage.sendButton.onReset()
    }

    /**
     * WriteView
     */
    override fun showSummary(viewModel: WriteMessageConfigViewModel) {
        // Child 1 shows the form once the configuration arrives.
        binding.writeMessageRootViewFlipper.displayedChild = 1
        // The counter and the length filter share maxChar; with maxChar 500, typing stops at 500
        // characters and the counter reads n/500.
        binding.writeMessage.writeMessageFields.contentLayout.counterMaxLength =
            viewModel.maxChar
        binding.writeMessage.writeMessageFields.contentEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(viewModel.maxChar)
        )
        applyContentAccessibility(viewModel.maxChar)
        applyMandatoryAccessibility()
        val allRecipients = viewModel.recipients
        if (allRecipients != null) {
            // The saved recipientId is applied first; a currentRecipient from the view model below
            // then takes over if present.
            restoreRecipient(allRecipients)
            // The picker is only wired when a list exists, so the non-null assertion on values
            // inside ChoiceClickListener holds for these two selectors.
            binding.writeMessage.writeMessageFields.recipientSelectorTextView.setOnClickListener(ChoiceClickListener(
                allRecipients,
                object : ChoiceClickListener.ChoiceCallback {
                    override fun onItemSelected(selected: NamedRef?) {
                        recipient = selected
                        binding.writeMessage.writeMessageFields.recipientSelectorTextView.text =
                            selected!!.label
                        // Every change to the draft sends the whole NewMessage to the presenter,
                        // not just the changed field.
                        presenter.onRecipientRemoved(NewMessage(recipient, theme, subject, body, emptyList()))
                        analyticsWrapper.newContent("Contact").withScreen("Contact/messagerie/nouveau message/choix du destinataire").send()
                    }

                    override val selectedItem: NamedRef?
                        get() = recipient
                })
            )
            binding.writeMessage.writeMessageFields.recipientSelectorTextView
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_drop_down_small_accent,
                    0
                )
        }
        // A recipient supplied by the view model overrides both the restored one and any earlier
        // pick.
        viewModel.currentRecipient?.let {
            recipient = it
            binding.writeMessage.writeMessageFields.recipientSelectorTextView.text = it.label
        }
        val allThemes = viewModel.themes
        if (allThemes != null) {
            restoreTheme(allThemes)
            binding.writeMessage.writeMessageFields.themeSelectorTextView.setOnClickListener(ChoiceClickListener(
                allThemes,
                object : ChoiceClickListener.ChoiceCallback {
                    override fun onItemSelected(selected: NamedRef?) {
                        theme = selected
                        binding.writeMessage.writeMessageFields.themeSelectorTextView.text = selected!!.label
                        presenter.onRecipientRemoved(NewMessage(recipient, theme, subject, body, emptyList()))
                        trackScreen("Contact",
                            "Contact/messagerie/nouveau message/choix du theme"
                        )
                    }

                    override val selectedItem: NamedRef?
                        get() = theme
                })
            )
            binding.writeMessage.writeMessageFields.themeSelectorTextView
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_drop_down_small_accent,
                    0
                )
        }
        viewModel.currentTheme?.let {
            theme = it
            binding.writeMessage.writeMessageFields.themeSelectorTextView.text = it.label
        }
        // The watcher pushes each keystroke into subject and forwards the full draft to the
        // presenter.
        binding.writeMessage.writeMessageFields.subjectEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                subject = charSequence.toString()
                presenter.onRecipientRemoved(NewMessage(recipient, theme, subject, body, emptyList()))
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Set after the watcher is attached, so this initial text also passes through
        // onTextChanged; a restored subject wins over the view model's subject.
        binding.writeMessage.writeMessageFields.subjectEditText
            .setText(subject ?: viewModel.subject)
        binding.writeMessage.writeMessageFields.contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                body = charSequence.toString()
                presenter.onRecipientRemoved(NewMessage(recipient, theme, subject, body, emptyList()))
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Only a restored body is written back; the view model supplies no initial body.
        body?.let {
            binding.writeMessage.writeMessageFields.contentEditText.setText(it)
        }

        // Only a true value changes the menu; a false value leaves the item in its current state.
        if (viewModel.isPossibleToAddAttachment) {
            attachmentMenuVisible = true
            invalidateOptionsMenu()
        }
    }

    override fun showLoading() {
        // showLoading and close only toggle the send button; the flipper is handled elsewhere.
        binding.writeMessage.sendButton.isEnabled = false
    }

    override fun close() {
        binding.writeMessage.sendButton.isEnabled = true
    }

    override fun showItems(validAttachmentViewModels: MutableList<ValidAttachmentViewModel>) {
        binding.writeMessageRootViewFlipper.displayedChild = 1
        // The list is rebuilt in full on each call: old cells are removed, then one cell is
        // inflated per view model in the given order.
        binding.writeMessage.writeMessageFields.attachmentsLayout.removeAllViews()
        for (resultItem in validAttachmentViewModels) {
            val cellView = LayoutInflater.from(this@WriteMessageActivity)
                .inflate(R.layout.cell_write_message_attachment, binding.writeMessage.writeMessageFields.attachmentsLayout, false)
            ValidAttachmentViewBinder.bind(cellView)
                .showAttachment(resultItem)
                .setListener {
                    // Deleting goes through a confirmation dialog rather than removing the cell
                    // directly.
                    confirmAttachmentDelete(it)
                }
            binding.writeMessage.writeMessageFields.attachmentsLayout.addView(cellView)
        }
    }

    override fun showSubject(max: String) {
        // The string parameter becomes the bottom sheet title, and then the sheet is shown.
        AttachmentSheet(this, bottomSheetBinding).showTitle(max)
        bottomSheetDialog.show()
        analyticsWrapper.newContent("Contact").withScreen("Contact/messagerie/nouveau message/choix type de piece jointe").send()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }

    override fun showWarning(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        // Child 2 holds the error container, which offers a retry through errorViewController.
        binding.writeMessageRootViewFlipper.displayedChild = 2
        errorViewController.showError(errorDisplayModel)
    }

    private fun confirmAttachmentDelete(viewModel: ValidAttachmentViewModel) {
        trackScreen("Contact",
            "Contact/messagerie/nouveau message/popin suppression piece jointe"
        )
        AlertDialog.Builder(this)
            .setTitle(R.string.write_message_add_attachment_delete_question)
            .setMessage(R.string.write_message_add_attachment_message_dialog)
            .setPositiveButton(R.string.message_detail_attachment_dialog_ok) { dialog, _ ->
                binding.writeMessageRootViewFlipper.displayedChild = 0
                dialog.dismiss()
                presenter.onItemRemoved(viewModel)
            }
            .setNegativeButton(R.string.write_message_add_attachment_cancel_dialog, null)
            .show()
    }

    override fun onBackPressed() {
        trackScreen("Contact",
            "Contact/messagerie/nouveau message/popin confirmation fermeture"
        )
        // The dialog cannot be cancelled by touching outside it, so the user must choose confirm
        // or cancel.
        AlertDialog.Builder(this)
            .setTitle(R.string.contact_quit_confirmation_title)
            .setMessage(R.string.contact_quit_confirmation_content)
            .setPositiveButton(R.string.common_confirm) { _, _ ->
                finish()
                // Runs right after finish() is requested; finish only schedules the close, so this
                // call still executes.
                presenter.onSendClicked()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    override fun hideLoading() {
        val form = Form("Ecrire un message","Etape 2")
        trackScreen("Contact",
            "Contact/messagerie/nouveau message",
            form = form
        )
        // RESULT_OK is set before the dialog, so the caller gets it however the activity later
        // finishes.
        setResult(RESULT_OK)
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.contact_send_success_info)
            .setPositiveButton(R.string.ok) { _, _ -> finish() }.show()
    }

    /**
     * Linear scan for the entry whose id equals the restored recipientId; a null id or no match
     * leaves the recipient unchanged.
     */
    private fun restoreRecipient(allRecipients: List<NamedRef>?) {
        allRecipients?.forEach {
            if (it.id == recipientId) {
                recipient = it
                binding.writeMessage.writeMessageFields.recipientSelectorTextView.text = it.label
            }
        }
    }

    /**
     * Same matching as restoreRecipient, using themeId.
     */
    private fun restoreTheme(allThemes: List<NamedRef>?) {
        allThemes?.forEach {
            if (it.id == themeId) {
                theme = it
                binding.writeMessage.writeMessageFields.themeSelectorTextView.text = it.label
            }
        }
    }

    /**
     * Opens a single-choice dialog over a NamedRef list and reports the chosen row through the
     * callback, which also supplies the current selection.
     */
    class ChoiceClickListener(
        private val values: List<NamedRef>?,
        private val callback: ChoiceCallback
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // indexOf returns -1 when nothing is selected or the item is not in the list, and -1
            // opens the dialog with no row checked; for a current selection at list index 2, row 2
            // starts checked.
            val selectedItemId = values!!.indexOf(callback.selectedItem)
            val context = view.context

            val adapter = ArrayAdapter(context, R.layout.cell_message_choice, android.R.id.text1, values)
            val listBuilder = AlertDialog.Builder(context).setSingleChoiceItems(
                adapter,
                selectedItemId
            ) { dialog, which ->
                callback.onItemSelected(values!![which])
                dialog.dismiss()
            }
            // create() is called before show() so the ListView exists and its divider and footer
            // can be styled beforehand.
            val dialog = listBuilder.create()
            dialog.listView.apply {
                setDivider(ContextCompat.getDrawable(context, R.drawable.divider_darken))
                setFooterDividersEnabled(false)
                overscrollFooter = ColorDrawable(Color.TRANSPARENT)
            }
            dialog.show()
        }

        interface ChoiceCallback {
            val selectedItem: NamedRef?

            fun onItemSelected(selected: NamedRef?)
        }
    }

    /**
     * Replaces the spoken text of the content field. Empty or blank text gives the empty message
     * with maxChar. Otherwise the text, its length and maxChar are formatted together, so
     * "Bonjour" with maxChar 1000 passes ("Bonjour", 7, 1000).
     */
    private fun applyContentAccessibility(maxChar: Int) {
        binding.writeMessage.writeMessageFields
            .contentEditText.accessibilityDelegate = object : View.AccessibilityDelegate() {

            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Read when the node info is built, so the spoken length matches the current text.
                val contentText = binding.writeMessage.writeMessageFields.contentEditText.text
                val textContent: String = if (contentText.isNullOrBlank()) {
                    getString(R.string.contact_content_text_empty_accessibility, maxChar)
                } else {
                    String.format(
                        getString(R.string.contact_content_text_not_empty_accessibility),
                        contentText,
                        contentText.length,
                        maxChar
                    )
                }
                info.text = getString(R.string.contact_content_text_accessibility, textContent)
            }
        }
    }

    private fun applyMandatoryAccessibility() {
        // The three views are marked mandatory for accessibility; the content field is handled by
        // applyContentAccessibility instead.
        listOf(binding.writeMessage.writeMessageFields.recipientSelectorTextView,
            binding.writeMessage.writeMessageFields.themeSelectorTextView,
            binding.writeMessage.writeMessageFields.subjectEditText)
            .forEach { view: TextView ->
                view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfo
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val viewText = view.text
                        val mandatoryText = getString(R.string.contact_mandatory_accessibility)
                        // The spoken text is the view's visible text followed by a comma and the
                        // mandatory label, e.g. "Subject, mandatory".
                        info.text = "$viewText, $mandatoryText"
                    }
                }
            }
    }

    /**
     * The send button is not touched here; it is toggled separately through onAction and onReset.
     */
    private fun setFormEnabled(enabled: Boolean) {
        binding.writeMessage.writeMessageFields.run {
            subjectEditText.isEnabled = enabled
            themeSelectorTextView.isEnabled = enabled
            recipientSelectorTextView.isEnabled = enabled
            contentEditText.isEnabled = enabled
        }
    }

    private fun getFileName(uri: Uri?): String {
        val uriString = uri.toString()
        var result: String = FALLBACK_FILE_NAME
        if (uri?.scheme == "content") {
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column, and
                    // the fallback is then kept.
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        result = cursor.getString(nameIndex)
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even when the query or read throws.
                cursor?.close()
            }
        } else if (uri?.scheme == "file") {
            result = File(uriString).name
        }
        return result
    }

    /**
     * Returns 0 when the size is unknown: the SIZE column is missing, the scheme is neither
     * content nor file, or the uri is null.
     */
    private fun getFileSize(uri: Uri?): Long {
        val uriString = uri.toString()
        var result: Long = 0
        if (uri?.scheme == "content") {
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (sizeIndex >= 0) {
                        result = cursor.getLong(sizeIndex)
                    }
                }
            } finally {
                // Closed in finally, as in getFileName.
                cursor?.close()
            }
        } else if (uri?.scheme == "file") {
            // The File is built from the uri path, so length() reports 0 when that path does not
            // exist.
            result = File(uri?.path ?: uriString).length()
        }
        return result
    }

    companion object {
        /**
         * Bundle keys for the saved draft; theme and recipient store ids only.
         */
        private const val KEY_RECIPIENT_ID = "recipient_id"
        private const val KEY_SUBJECT = "subject"
        private const val KEY_THEME_ID = "theme_id"
        private const val KEY_BODY = "body"
        /**
         * Intent extra read in onCreate; absent or null means there is no existing message to
         * load.
         */
        private const val EXTRA_MESSAGE_ID = "message_id"

        @JvmStatic
        fun newIntent(context: Context?): Intent {
            // Same as newIntentForMessage with no message id.
            return newIntentForMessage(context)
        }

        @JvmStatic
        fun newIntentForMessage(context: Context?, messageId: String? = null): Intent {
            return Intent(context, WriteMessageActivity::class.java).apply {
                putExtra(EXTRA_MESSAGE_ID, messageId)
            }
        }

        /**
         * Name used when the provider gives no display name or the uri scheme is not handled.
         */
        private const val FALLBACK_FILE_NAME = "untitled"
    }

}
