/*
 * Shows a Compose consent screen backed by a shared view model. On attach, the fragment is handed
 * to a Dagger component. Confirming asks the view model for the send-customer-information state,
 * and declining goes back. The screen can also open a web view that replaces the current activity.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.consent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.OnePrevSendCustomerInformationViewModel
import fr.lorveto.shared.android.BaseFragment
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevNavigator
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevView
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevViewComponent
import net.norvemex.mescomptes.gedeo.oneprev.WebviewCardifOnePrevActivity
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.main.AppComponentHolder

class OnePrevSolutionConsentFragment() : BaseFragment(), OnePrevViewComponent {

    //region--------------------------------[UI]--------------------------------
    lateinit var sendCustomerInformationViewModel: OnePrevSendCustomerInformationViewModel

    private var listener: OnePrevView? = null
    //endregion--------------------------------[UI]--------------------------------

    private fun launchCardifWebView(url: String) {
        WebviewCardifOnePrevActivity.createIntent(requireContext(), url, true).let {
            startActivity(it)
            // Finishing the host activity leaves the web view with no consent screen to return to
            // on back.
            requireActivity().finish()
        }

    }

    override fun onAttach(context: Context) {
        // The component is built and given this fragment before super.onAttach, ahead of view
        // creation that needs the view model.
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToConsent(this)

        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OnePrevSolutionConsentScreen(
                    onConfirmButtonClicked = { sendCustomerInformationViewModel.getSendCustomerInformationState() },
                    onDoNotConfirmButtonClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    viewModel = sendCustomerInformationViewModel,
                    launchCardifWebView = ::launchCardifWebView
                )
            }
        }
    }

    override fun injectView(listener: OnePrevView) {
        this.listener = listener
    }

    companion object {
        fun createInstance(): OnePrevSolutionConsentFragment {
            return OnePrevSolutionConsentFragment()
        }
    }
}
