/*
 * A smoker-status step with yes and no buttons, a checkbox and a continue button. When the screen
 * attaches, the one-prev component fills in the view model. Once the view exists, the view model's
 * state is initialised and then collected for as long as the view lives. Each tap or checkbox
 * change goes to the view model, and the state it emits sets which button is selected and whether
 * continue is enabled. Continue hands navigation to the OnePrevView listener given through
 * injectView, so injectView must have run before the first tap.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.smokingsituation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationUiState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation.SmokingSituationViewModel
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.SmokingSituationBinding
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevView
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevViewComponent
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The one prev flow's smoker step: a yes/no answer and a consent box; continue goes on to the
 * consent step (written from SmokingSituationFragmentInjector, the view model and the
 * smoking_situation layout's binding; declared nowhere).
 */
class SmokingSituationFragment : PasswordVerifyingActivity(), OnePrevViewComponent {

    /**
     * Filled by navigateToSmoking in onAttach, before any later lifecycle step reads it.
     */
    @Inject
    lateinit var viewModel: SmokingSituationViewModel

    /**
     * Read only when continue is tapped. If injectView has not been called by then, the lateinit
     * access throws.
     */
    private lateinit var stateListener: OnePrevView

    /**
     * Assigned in onCreateView; render and the observer read it only after that.
     */
    private var binding: SmokingSituationBinding by viewBinding()

    companion object {
        fun newInstance() = SmokingSituationFragment()
    }

    override fun onAttach(context: Context) {
        // A new component is built on every attach, and injection is done before super.onAttach.
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToSmoking(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = SmokingSituationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is set up before collection starts, so the first state collected is already
        // the initialised one.
        viewModel.initializeState()
        initObservers()
        with(binding) {
            // Each answer also carries the checkbox's current value, so the view model always
            // receives both inputs together.
            yesButton.setOnClickListener { viewModel.saveSmokingAnswer(true, smokingCheckBox.isChecked) }
            noButton.setOnClickListener { viewModel.saveSmokingAnswer(false, smokingCheckBox.isChecked) }
            // Ticking or unticking recomputes the state with the new value only; the last answer
            // is left to the view model.
            smokingCheckBox.setOnCheckedChangeListener { _, isChecked -> viewModel.refreshState(isChecked) }
            continueButton.setOnClickListener {
                trackButton("Prevoyance etape1 fumeur - continuer")
                // The listener decides the next screen; this screen does not navigate itself.
                stateListener.navigateNext()
            }
        }
        trackScreen("Offres", "Offres/assurances/prevoyance/souscription/etape 1 fumeur")
    }

    override fun injectView(listener: OnePrevView) {
        this.stateListener = listener
    }

    /**
     * Mirrors the display model flags one for one. For example, Ready with yes selected and
     * continue enabled gives a selected yes button and a tappable continue.
     */
    private fun render(displayModel: SmokingSituationDisplayModel) {
        with(binding) {
            yesButton.isSelected = displayModel.isYesButtonSelected
            noButton.isSelected = displayModel.isNoButtonSelected
            continueButton.isEnabled = displayModel.isContinueButtonEnabled
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection follows the view's lifecycle, so it stops when the view is destroyed and
            // binding is not touched afterwards.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is SmokingSituationUiState.Ready -> render(state.displayModel)
                        // Initial only disables continue; the selection state of the buttons is
                        // left unchanged.
                        SmokingSituationUiState.Initial -> binding.continueButton.isEnabled = false
                    }
                }
            }
        }
    }
}
