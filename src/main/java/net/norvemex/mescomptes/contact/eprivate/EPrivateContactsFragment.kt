/*
 * Shows the private-banking expert contacts. Once the view exists it starts a background request,
 * then switches a view flipper to the contact list or to an error panel as the view methods are
 * called. Dependencies are injected in onCreate through a component built with this screen wrapped
 * in an EPrivateViewHolder. Every view method moves its UI work to the main thread through the
 * context switcher, so callers may be on a background thread. Tapping a contact row records a
 * tracking label and opens the detail screen for that ContactType.
 */
package net.norvemex.mescomptes.contact.eprivate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.android.common.contact.eprivate.ContactExpertRequester
import fr.lorveto.core.entity.contact.eprivate.ContactType
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.contact.eprivate.detail.EPrivateContactDetailActivity
import net.norvemex.mescomptes.databinding.FragmentEprivateContactsBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class EPrivateContactsFragment : PasswordVerifyingActivity(), EPrivateContactView {


    companion object {
        @JvmStatic
        fun newInstance(): EPrivateContactsFragment = EPrivateContactsFragment()
    }

    /**
     * Assigned in onCreateView, so it must not be read before then.
     */
    private var binding: FragmentEprivateContactsBinding by viewBinding()
    @Inject
    internal lateinit var contactController: ContactExpertRequester
    /**
     * Created once with the screen and used both to run the request in the background and to bring
     * UI updates back to the main thread.
     */
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so contactController is set by the time
        // onViewCreated starts the request.
        EPrivateComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .setEPrivateModule(EPrivateViewHolder(this))
            .build().onFragmentReady(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEprivateContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request runs off the main thread; nothing here waits for it or reads its result.
        contextSwitcher.runOnBackground {
            contactController.requestExpertContact()
        }
    }

    /**
     * The enum constant's name is passed to the detail intent, e.g. CREDIT_EXPERT for the credit
     * row.
     */
    private fun openContactDetail(eventLabel: String, contactType: ContactType) {
        trackButton(eventLabel)
        startActivity(EPrivateContactDetailActivity.createIntent(requireContext(), contactType.name))
    }

    /**
     * Called only from showContacts, so the rows do nothing until the contact list is shown; each
     * call replaces the previous listeners.
     */
    private fun setupClickListeners() {
        with(binding) {
            privateBankingLayout.setOnClickListener(::onBankerExpertClick)
            assistantLayout.setOnClickListener(::onAssistantClick)
            privilegeConnectLayout.setOnClickListener(::onPrivilegeConnectClick)
            financialLayout.setOnClickListener(::onFinancialExpertClick)
            patrimonialLayout.setOnClickListener(::onPatrimonialExpertClick)
            creditLayout.setOnClickListener(::onCreditExpertClick)
        }
    }

    private fun onBankerExpertClick(@Suppress("UNUSED_PARAMETER") v: View) {
        openContactDetail("Mon banquier prive - contact bpf", ContactType.PRIVATE_BANKER_EXPERT)
    }

    private fun onAssistantClick(@Suppress("UNUSED_PARAMETER") v: View) {
        openContactDetail("Mon charge de relation client - contact bpf", ContactType.ASSISTANT)
    }

    private fun onPrivilegeConnectClick(@Suppress("UNUSED_PARAMETER") v: View) {
        openContactDetail("Privilege connect - contact bpf", ContactType.PRIVILEGE_CONNECT_EXPERT)
    }

    private fun onFinancialExpertClick(@Suppress("UNUSED_PARAMETER") v: View) {
        openContactDetail("Mon expert financier - contact bpf", ContactType.FINANCIAL_EXPERT)
    }

    private fun onPatrimonialExpertClick(@Suppress("UNUSED_PARAMETER") v: View) {
        openContactDetail("Mon expert patrimonial - contact bpf", ContactType.PATRIMONIAL_EXPERT)
    }

    private fun onCreditExpertClick(@Suppress("UNUSED_PARAMETER") v: View) {
        openContactDetail("Mon expert credit - contact bpf", ContactType.CREDIT_EXPERT)
    }


    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        contextSwitcher.runOnMain {
            with(binding) {
                // Child 2 holds the error panel; showTemporaryMessage selects the same child
                // without changing its texts.
                flipper.displayedChild = 2
                eprivateContactError.title.text = errorDisplayModel.title
                eprivateContactError.description.text = errorDisplayModel.message
            }
        }
    }

    override fun showTemporaryMessage() {
        contextSwitcher.runOnMain {
            binding.flipper.displayedChild = 2
        }

    }

    override fun showContacts() {
        contextSwitcher.runOnMain {
            // Listeners are attached here, on the main thread, right after child 1 becomes
            // visible.
            binding.flipper.displayedChild = 1
            setupClickListeners()
        }
    }


}
