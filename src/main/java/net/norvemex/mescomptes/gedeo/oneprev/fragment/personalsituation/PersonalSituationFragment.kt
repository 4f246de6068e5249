/*
 * Shows the personal-situation step as a Compose screen inside a ComposeView, with the view model
 * taken from a Dagger component that is built in onAttach. The continue callback handed to the
 * screen calls navigateBack on the listener that injectView stores. Two orders matter: the
 * component step runs before onCreateView reads the view model, and injectView must run before the
 * button is pressed.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.personalsituation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.composethemeadapter.MdcTheme
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion.PersonalSituationViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevNavigator
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevView
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevViewComponent
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.main.AppComponentHolder
import unnamed.OnePrevPersonalSituationScreen

class PersonalSituationFragment : PasswordVerifyingActivity(),
    OnePrevViewComponent {

    @Inject
    lateinit var onePrevPersonalSituationViewModel: PersonalSituationViewModel

    private lateinit var stateListener: OnePrevView

    companion object {
        fun create() = PersonalSituationFragment()
    }

    override fun onAttach(context: Context) {
        // A new component is built from the application-wide component on every attach, and this
        // fragment is passed to it. This happens before super.onAttach so that the lateinit view
        // model can be set before onCreateView reads it.
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToPersonalSituation(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = requireContext().let { context ->
        ComposeView(context).apply {
            setContent {
                MdcTheme {
                    // The lambda reads stateListener only when it is clicked, so injectView just
                    // has to run before then; otherwise the lateinit access throws.
                    OnePrevPersonalSituationScreen(
                        viewModel = onePrevPersonalSituationViewModel,
                        onContinueButtonClick = { stateListener.navigateBack() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a view that is recreated reports the screen again.
        trackScreen("Offres", "Offres/assurances/prevoyance/souscription/etape 1 situation personnelle")
    }

    override fun injectView(listener: OnePrevView) {
        this.stateListener = listener
    }
}
