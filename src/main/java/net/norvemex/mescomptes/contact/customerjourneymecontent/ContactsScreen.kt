/*
 * Implements ContactsView over the advisor card on the FAQ search screen's no-results section. The
 * presenter sends advisor data through showAdvisor, a phone number through showCallAdvisor, and
 * failures through showError, which hands them to the onError callback. Taps go back to the
 * presenter or open the message-writing screen, and each is first reported to analytics. Child
 * views are taken from the binding once, at construction. start() must be called to request data
 * and attach the click listeners; until then, this class has set no listener.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import fr.lorveto.android.common.contact.contacts.ContactsActions
import fr.lorveto.android.common.contact.contacts.ContactsView
import fr.lorveto.android.common.contact.viewmodel.AdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.CallAdvisorViewModel
import fr.lorveto.android.common.contact.viewmodel.RetailViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.contact.inbox.write.WriteMessageActivity
import net.norvemex.mescomptes.databinding.ActivityFaqSearchBinding

internal class ContactsScreen(private val presenter: ContactsActions,
                     private val onError: (ErrorDisplayModel) -> Unit,
                     private val binding: ActivityFaqSearchBinding,
                     private val analyticsWrapper: AnalyticsTracker2) : ContactsView {

    val advisorLayout: Group = binding.faqSearchNoResults.advisorInner.advisorLayout
    val advisorCardView: View = binding.faqSearchNoResults.advisorCardView
    val messageTextView: View = binding.faqSearchNoResults.advisorInner.sendMessageWithAdvisorTextView
    val callAdvisorButton: TextView = binding.faqSearchNoResults.advisorInner.callAdvisorButton
    val writeMessageLayout: Group = binding.faqSearchNoResults.advisorInner.noAdvisorWriteMessageLayout
    val sendMessageContainer: View = binding.faqSearchNoResults.advisorInner.containerSendMessageView

    override  fun showItems(viewModels: List<RetailViewModel>, step: Int) {
    }
    /**
     * The message text view is always hidden here, while the write-message group and the call
     * button follow the view model's flags.
     */
    override fun showAdvisor(viewModel: AdvisorViewModel) {
        setCallAdvisorVisible(viewModel.shouldDisplayCallButton)
        advisorLayout.visibility = View.VISIBLE
        writeMessageLayout.setVisibilityOr(viewModel.canWriteMessage)
        messageTextView.visibility = View.GONE
        advisorCardView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        onError(errorDisplayModel)
    }

    /**
     * The presenter hands the number back through this method after showPhoneNumber, and the
     * dialer is then opened.
     */
    override fun showCallAdvisor(viewModel: CallAdvisorViewModel) {
        dialPhone(viewModel.phone)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, for example "tel:0102030405", and
     * the user still has to place the call. The activity is started from the card view's context.
     */
    private fun dialPhone(phone: String) {
        with(Intent(Intent.ACTION_DIAL)) {
            data = Uri.parse("tel:$phone")
            advisorCardView.context.startActivity(this)
        }
    }

    fun setCallAdvisorVisible(visible: Boolean) {
        callAdvisorButton.setVisibilityOr(visible)
    }

    /**
     * Every tap is tracked before it acts. The message text view and the send-message container
     * share the same analytics label and both open WriteMessageActivity.
     */
    private fun bindClickListeners() {
        callAdvisorButton.setOnClickListener {
            analyticsWrapper.trackButton("Appeler un conseiller reclamation")
            presenter.showPhoneNumber()
        }
        messageTextView.setOnClickListener {
            analyticsWrapper.trackButton("Envoyer un message reclamation")
            advisorCardView.context.startActivity(WriteMessageActivity.newIntentForMessage(advisorCardView.context))
        }
        sendMessageContainer.setOnClickListener {
            analyticsWrapper.trackButton("Envoyer un message reclamation")
            advisorCardView.context.startActivity(WriteMessageActivity.newIntentForMessage(advisorCardView.context))
        }
    }

    /**
     * presenter.load() runs before the listeners are attached, so a response that arrives
     * synchronously updates the views before any tap can reach the presenter.
     */
    fun start() {
        presenter.load()
        bindClickListeners()
    }
}
