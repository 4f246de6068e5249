/*
 * Shows the assistance detail screen for the subcategory id carried in the launch intent. In
 * onCreate, the activity first builds its injection component and attaches itself, then asks the
 * view model to load that subcategory's information and contacts, and finally hands a Compose
 * screen the click and tracking callbacks. Contact option clicks may pass through a confirmation
 * dialog before dialing, texting, or opening a link or web view. Channel clicks start the matching
 * activity at once and log a tracking label that includes the screen name.
 */
package net.norvemex.mescomptes.assistance.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelDisplayModel
import fr.lorveto.assistance.detail.infrastructure.AssistanceChannelType
import fr.lorveto.assistance.detail.infrastructure.AssistanceDetailViewModel
import fr.lorveto.assistance.detail.infrastructure.ContactOption
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.acceo.AcceoHelpPageActivity
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter
import net.norvemex.mescomptes.contact.chatbot.ChatbotOnboardingActivity
import net.norvemex.mescomptes.contact.inbox.write.WriteMessageActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.chat.WebViewChatActivity

class AssistanceDetailActivity : GreenActivity() {
    companion object {
        /**
         * The id is stored under "Param#1", which onCreate reads back, so the key must match in
         * both places.
         */
        fun createIntent(context: Context, subCategoryId: Int) =
            Intent(context, AssistanceDetailActivity::class.java).apply {
                putExtra("Param#1", subCategoryId)
            }
    }

    /**
     * Both lateinit fields stay unset until the attach call in onCreate runs; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assistanceDetailViewModel: AssistanceDetailViewModel

    @Inject
    lateinit var appointmentActivityRouter: AppointmentEntryRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else here, so both fields are set before the view model
        // calls below use them.
        AssistanceDetailComponent.builder()
            .mainModule(AppComponentHolder.component)
            .build()
            .attach(this)
        super.onCreate(savedInstanceState)
        // If the extra is missing, -1 is passed through unchanged, and both loads read the same
        // extra.
        assistanceDetailViewModel.loadSubCategoryInformations(intent.getIntExtra("Param#1", -1))
        assistanceDetailViewModel.loadSubCategoryContact(intent.getIntExtra("Param#1", -1))
        setContent {
            AssistanceDetailStateLessScreen(
                viewModel = assistanceDetailViewModel,
                onBackClick = onBackPressedDispatcher::onBackPressed,
                onChannelClick = ::onContactChannelClicked,
                onActionClick = ::onActionClick,
                trackScreen = ::trackAssistanceDetailScreen,
            )
        }
    }

    /**
     * The positive button runs onPopInDismiss, and the negative button only closes the dialog. A
     * non-blank title always shows the dialog. With a blank title, Call and Sms run the action
     * directly. Any other type also runs directly when the subtitle is blank too, and otherwise
     * shows a dialog with an empty title and the subtitle as its message. Example: a Link with a
     * null title and subtitle "X" shows a dialog reading "X". When showWhenNoTitle is false, no
     * message is set even if a title exists.
     */
    private fun showConfirmDialog(actionClicked: ContactOption, showWhenNoTitle: Boolean = true, onPopInDismiss: () -> Unit) {
        MaterialAlertDialogBuilder(this).run {
            setTitle(actionClicked.popInTitle.orEmpty())
            if (showWhenNoTitle) setMessage(actionClicked.popInSubtitle.orEmpty())
            setPositiveButton(getString(R.string.ok)) { _, _ -> onPopInDismiss() }
            setNegativeButton(R.string.cancel, null)
            when {
                actionClicked.popInTitle.isNullOrBlank() ->
                    if (isDirectAction(actionClicked)) onPopInDismiss() else if (actionClicked.popInSubtitle.isNullOrBlank()) onPopInDismiss() else show()
                else ->
                    show()
            }
        }
    }

    /**
     * Only Call and Sms count as direct, so only they skip the dialog when their title is blank.
     */
    private fun isDirectAction(actionClicked: ContactOption) = when (actionClicked) {
        is ContactOption.Call,
        is ContactOption.Sms,
        -> true
        else -> false
    }

    /**
     * ACTION_DIAL opens the dialer with the number prefilled and does not place the call.
     */
    private fun dialPhone(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /**
     * The "sms:" URI selects the recipient, and the "sms_body" extra prefills the message text.
     */
    private fun sendSms(recipient: String, smsBody: String) {
        startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("sms:$recipient"))
                .putExtra("sms_body", smsBody)
        )
    }

    private fun onActionClick(actionClicked: ContactOption, screenName: String?) {
        // A null screenName skips tracking, but the action below still runs.
        screenName?.let { trackButton("${actionClicked.title} - fiche assistance $screenName") }
        when (actionClicked) {
            is ContactOption.Link -> showConfirmDialog(actionClicked) { openContactUrl(actionClicked) }
            is ContactOption.Call -> showConfirmDialog(actionClicked) { dialPhone(actionClicked.phoneNumber) }
            is ContactOption.Sheet -> assistanceDetailViewModel.showActionSheet(actionClicked)
            is ContactOption.WebView -> showConfirmDialog(actionClicked) { openWebView(actionClicked) }
            is ContactOption.Sms -> showConfirmDialog(actionClicked, showWhenNoTitle = false) { sendSms(actionClicked.recipient, actionClicked.smsBody.orEmpty()) }
            // Sheet hands off to the view model without a dialog, and Empty does nothing.
            ContactOption.Empty -> Unit
        }
    }

    private fun onContactChannelClicked(channel: AssistanceChannelDisplayModel, screenName: String) {
        when (channel.type) {
            AssistanceChannelType.CALL -> {
                // A null action dials "tel:" with no number.
                dialPhone(channel.action.orEmpty())
                trackButton("Appeler - fiche assistance $screenName")
            }
            AssistanceChannelType.DEAF -> {
                startActivity(AcceoHelpPageActivity.newIntent(this))
                trackButton("Acceder au service sourds et malentendants - fiche assistance $screenName")
            }
            AssistanceChannelType.CHAT -> {
                startActivity(WebViewChatActivity.createIntent(this))
                trackButton("Chatter avec un conseiller - fiche assistance $screenName")
            }
            AssistanceChannelType.EMAIL -> {
                startActivity(WriteMessageActivity.newIntent(this))
                trackButton("Message - fiche assistance $screenName")
            }
            AssistanceChannelType.TELMI -> {
                startActivity(ChatbotOnboardingActivity.createIntent(this))
                trackButton("Chatter avec Telmi - fiche assistance $screenName")
            }
            AssistanceChannelType.APPOINTMENT -> {
                startActivity(appointmentActivityRouter.getLaunchIntent(this))
                trackButton("Prise de rendez-vous - fiche assistance $screenName")
            }
        }
    }

    private fun openContactUrl(link: ContactOption.Link) {
        // The property is read once into a local before the callback uses it.
        val analyticsWrapper = analyticsWrapper
        val uri = Uri.parse(link.url)
        // The analytics layer appends the visitor id to the url before it is opened
        analyticsWrapper.handleUrl(uri) { urlWithVisitorId ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId)).apply {
                // This flag together with overridePendingTransition(0, 0) suppresses the
                // transition animation.
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    private fun openWebView(webView: ContactOption.WebView) {
        // The web view opens with an empty title.
        startActivity(Intent(WebViewActivity.createIntentWithTitle(this, webView.webViewUrl, "")))
    }

    private fun trackAssistanceDetailScreen(screenName: String) {
        // Screens are logged under "Assistance", with a path that includes the given screen name.
        trackScreen("Assistance", "Assistance/fiche $screenName")
    }
}
