/*
 * Shows one account message by its id. Dependencies are injected first, then the header and HTML
 * body arrive through view callbacks and are shown in text views and a WebView. Link taps inside
 * the WebView go to the navigation controller. The activity puts itself into three value holders
 * in onStart and sets them back to null in onStop, so the holders only hold it while it is
 * started. The options menu adds a delete action that asks for confirmation.
 */
package net.norvemex.mescomptes.contact.accountdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.account.message.infrastructure.MessageNavigationListener
import fr.lorveto.account.message.infrastructure.MessageNavigationView
import fr.lorveto.account.message.infrastructure.MessageView
import fr.lorveto.android.common.contact.accountdetail.AccountDetailListener
import fr.lorveto.android.common.contact.accountdetail.AccountDetailView
import fr.lorveto.android.common.notificationcenter.list.AccountMessageLinkRequestClient
import fr.lorveto.android.common.notificationcenter.list.AccountMessageLinkUrlClient
import fr.lorveto.shared.android.ui.view.setVisibleAnimated
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityAccountMessageDetailBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.eprivatesimulator.WebViewEPrivateSimulatorActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class AccountMessageDetailActivity : GreenActivity(), AccountDetailView, MessageNavigationView,
    MessageView {

    companion object {

        /**
         * Extra key shared by createIntent, which writes the message id, and onCreate, which reads
         * it back as a required string.
         */
        private const val MESSAGE_ID = "#PARAM#001"

        @JvmStatic
        fun createIntent(context: Context, messageId: String): Intent {
            return Intent(context, AccountMessageDetailActivity::class.java)
                .putExtra(MESSAGE_ID, messageId)
        }
    }

    @Inject
    lateinit var controller: AccountDetailListener
    @Inject
    lateinit var decorator: ValueHolder<AccountDetailView>
    @Inject
    lateinit var accountMessageLinkController: MessageNavigationListener
    @Inject
    lateinit var messageLinkDecorator: ValueHolder<MessageNavigationView>
    @Inject
    lateinit var ePrivateSimulatorDecorator: ValueHolder<MessageView>

    private lateinit var messageId: String
    private lateinit var binding: ActivityAccountMessageDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every lateinit field is set before the base
        // class's onCreate and the rest of this method run.
        DaggerAccountDetailComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAccountMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        messageId = intent.requireStringExtra(MESSAGE_ID)

        setupToolbar(binding.root.findViewById<Toolbar>(R.id.toolbar))

        trackScreen("Notifications", "Notifications/detail message")

        // Links clicked in the message are routed to the link controller.
        binding.contentWebView.webViewClient =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                // API 24 (N) and later get the request-based client and older versions get the
                // URL-based one; both send taps to the same accountMessageLinkController.
                AccountMessageLinkRequestClient(accountMessageLinkController)
            else
                AccountMessageLinkUrlClient(accountMessageLinkController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_delete_trash, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_delete -> {
            // Delete asks for confirmation first: only the positive button calls
            // controller.openMessage with the current message id, and the negative button just
            // dismisses the dialog.
            AlertDialog.Builder(this)
                .setTitle(R.string.message_detail_delete_dialog_validation_title)
                .setMessage(R.string.message_detail_delete_validation_message)
                .setPositiveButton(R.string.message_detail_attachment_dialog_ok) { dialog, _ ->
                    dialog.dismiss()
                    controller.openMessage(messageId)
                }
                .setNegativeButton(R.string.write_message_add_attachment_cancel_dialog) { dialog, _ ->
                    // User clicked Cancel button
                    dialog.dismiss()
                }.show()

            // Returning true marks the item as handled at once; the controller call comes later,
            // only when the positive dialog button is pressed.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // All three holders get this activity before controller.archiveMessage runs, so the view
        // is already set when the controller is called; onStop undoes this.
        decorator.setValue(this)


        ePrivateSimulatorDecorator.setValue(this)
        messageLinkDecorator.setValue(this)
        controller.archiveMessage(messageId)
    }

    override fun showContent(content: String) {
        binding.progressBar.setVisibleAnimated(false)
        binding.contentWebView.setVisibleAnimated(true)
        // From API 28 (P) the HTML is loaded as base64. Kotlin's toByteArray encodes as UTF-8, and
        // NO_PADDING drops the trailing '=' signs, so "Hello" becomes "SGVsbG8" instead of
        // "SGVsbG8=". Older versions load the raw string with a UTF-8 charset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val settings: WebSettings = binding.contentWebView.getSettings()
            settings.setDefaultTextEncodingName("utf-8")
            val base64EncodedHtml = Base64.encodeToString(
                content.toByteArray(), Base64.NO_PADDING
            )
            binding.contentWebView.loadData(base64EncodedHtml, "text/html", "base64")
        } else {
            binding.contentWebView.loadData(content, "text/html; charset=utf-8", "utf-8")
        }

    }

    override fun showHeader(subject: String, date: String) {
        binding.dateTextView.text = date
        binding.subjectTextView.text = subject

    }

    /**
     * Opens the simulator screen on top of this one without finishing, so this message stays in
     * the back stack.
     */
    override fun refreshContent() {
        startActivity(WebViewEPrivateSimulatorActivity.createIntent(this))
    }

    override fun showLoading() {
        // Reports a successful result to the caller and closes the screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Errors are shown through the dialog helper inherited from GreenActivity.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun onStop() {
        // Holders are cleared before super.onStop, the reverse of the onStart setup, so none of
        // them keeps the stopped activity as its value.
        decorator.setValue(null)
        messageLinkDecorator.setValue(null)
        ePrivateSimulatorDecorator.setValue(null)
        super.onStop()
    }

    override fun openWebPage(deepLinkUri: String) {
        startActivity(RouterActivity.newIntentWithUrl(this, deepLinkUri))
    }

    override fun openPdf(uri: String) {
        PdfUtils.openPdfInViewer(uri, this)
    }

    override fun openExternalBrowser(uri: String) {
        // The URL first goes through analyticsWrapper.handleUrl, and the browser opens the string
        // passed to its callback, not the original uri.
        analyticsWrapper.handleUrl(uri.toUri()) { urlWithVisitorId ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(urlWithVisitorId)
                )
            )
        }
    }
}
