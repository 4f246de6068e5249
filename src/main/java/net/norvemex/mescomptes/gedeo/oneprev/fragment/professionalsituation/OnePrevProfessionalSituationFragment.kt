/*
 * The professional situation step of a multi-step form, driven by two view models whose states are
 * collected side by side. The situation model feeds four parameter dropdowns, the job start date
 * and field visibilities. The activity model feeds the activity picker and its questionnaire. User
 * picks and radio answers go back to the matching view model. Whether continue is enabled depends
 * on both states, so each activity update re-renders the last situation state. Both view models
 * are wired in onAttach through navigateToProfessionalSituation, before super.onAttach. Continue
 * tracks the tap and calls showError on the OnePrevView given through injectView.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.OnePrevProfessionalActivityDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.OnePrevProfessionalActivityUiState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.OnePrevProfessionalSituationViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalActivityViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalQuestionnaireAnswer
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalSituationViewModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProfessionalParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ProfessionalSituationBinding
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevView
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevViewComponent
import net.norvemex.mescomptes.gedeo.oneprev.fragment.DatePickerHelper
import net.norvemex.mescomptes.main.AppComponentHolder
import org.threeten.bp.LocalDate

/**
 * The one prev flow's professional situation step: situation, status, function and contract type
 * picked from the parameters' lists, job start date, and the professional activity with its
 * questionnaire; continue goes on to the social protection (collective agreement) step (written
 * from ProfessionalSituationInjector, the two view models and the professional situation layout's
 * binding; declared nowhere).
 */
class OnePrevProfessionalSituationFragment : PasswordVerifyingActivity(), OnePrevViewComponent {

    /**
     * Both view models must be set by the component call in onAttach before onViewCreated uses
     * them.
     */
    @Inject
    lateinit var activityViewModel: ProfessionalActivityViewModel

    @Inject
    lateinit var situationViewModel: ProfessionalSituationViewModel

    /**
     * Assigned only by injectView; the continue handler reads it, so injectView must run first or
     * the lateinit access throws.
     */
    private lateinit var stateListener: OnePrevView

    private var binding: ProfessionalSituationBinding by viewBinding()

    /**
     * Last rendered models of each view model, null until their first Ready state. The dropdown
     * and activity taps do nothing while these are null.
     */
    private var situationState: OnePrevProfessionalSituationViewStateDisplayModel? = null
    private var activityState: OnePrevProfessionalActivityDisplayModel? = null

    companion object {
        fun newInstance() = OnePrevProfessionalSituationFragment()
    }

    override fun onAttach(context: Context) {
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToProfessionalSituation(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfessionalSituationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the situation view model to load before the listeners and the collectors are set
        // up.
        situationViewModel.refresh()
        setupListeners()
        initObservers()
        trackScreen("Offres", "Offres/assurances/prevoyance/souscription/etape 1 situation professionnelle")
    }

    override fun injectView(listener: OnePrevView) {
        this.stateListener = listener
    }

    private fun setupListeners() {
        with(binding) {
            professionalSituationDropDownTextInputEditText.setOnClickListener {
                situationState?.let { showItems(ProfessionalParamKey.PROFESSIONAL_SITUATION, it.professionalSituationItems) }
            }
            statusDropDownTextInputEditText.setOnClickListener {
                situationState?.let { showItems(ProfessionalParamKey.PROFESSIONAL_STATUS, it.professionalStatusItems) }
            }
            functionDropDownTextInputEditText.setOnClickListener {
                situationState?.let { showItems(ProfessionalParamKey.PROFESSIONAL_FUNCTION, it.professionalProfessionItems) }
            }
            contractTypeDropDownTextInputEditText.setOnClickListener {
                situationState?.let { showItems(ProfessionalParamKey.CONTRACT_TYPE, it.contractTypeItems) }
            }
            professionalEntryDateDropDownTextInputEditText.setOnClickListener {
                DatePickerHelper(requireContext()) { date: LocalDate ->
                    situationViewModel.onJobStartDateSelected(date)
                }.show(situationState?.jobStartDate ?: LocalDate.now())
            }
            professionalActivityEditText.setOnClickListener {
                activityState?.let { model ->
                    val activities = model.professionalActivities
                    AlertDialog.Builder(requireContext())
                        .setItems(activities.map { it.first }.toTypedArray()) { dialog, which ->
                            activityViewModel.selectProfessionalActivity(activities[which])
                            dialog.dismiss()
                        }
                        .show()
                }
            }
            // Maps the checked radio button to an answer. Any other id, such as -1 when the group
            // is cleared, maps to null and sends nothing.
            professionalActivityAnswersRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.yesForOneQuestionRadioButton -> ProfessionalQuestionnaireAnswer.YES_FOR_ONE_QUESTION
                    R.id.yesForTwoQuestionsRadioButton -> ProfessionalQuestionnaireAnswer.YES_FOR_TWO_QUESTION
                    R.id.yesForThreeQuestionsRadioButton -> ProfessionalQuestionnaireAnswer.YES_FOR_THREE_QUESTIONS
                    R.id.noForAllQuestionsRadioButton -> ProfessionalQuestionnaireAnswer.NO_FOR_ALL_QUESTIONS
                    else -> null
                }?.let { activityViewModel.answerQuestion(it) }
            }
            continueButton.setOnClickListener {
                trackButton("Prevoyance etape1 situation professionnelle - continuer")
                // Continue records the tap, then reports to the state listener through showError.
                stateListener.showError()
            }
        }
    }

    private fun showItems(itemType: ProfessionalParamKey, items: List<ValueParam>) {
        AlertDialog.Builder(requireContext())
            .setItems(items.map { it.valueLabel }.toTypedArray()) { dialog, which ->
                situationViewModel.onItemSelected(itemType, items[which])
                dialog.dismiss()
            }
            .show()
    }

    private fun renderSituation(state: OnePrevProfessionalSituationViewStateDisplayModel) {
        situationState = state
        val model = state.professionalSituationDisplayModel
        with(binding) {
            professionalSituationDropDownTextInputEditText.setText(model.professionalSituation)
            statusDropDownTextInputEditText.setText(model.professionalStatus)
            statusDropDownTextInputLayout.isVisible = model.isProfessionalStatusVisible
            functionDropDownTextInputEditText.setText(model.professionalFunction)
            functionDropDownTextInputLayout.isVisible = model.isProfessionalFunctionVisible
            contractTypeDropDownTextInputEditText.setText(model.contractType)
            contractTypeDropDownTextInputLayout.isVisible = model.isContractTypeVisible
            professionalEntryDateDropDownTextInputEditText.setText(model.jobStartDate)
            professionalEntryDateDropDownTextInputLayout.isVisible = model.isProfessionalEntryDateVisible
            socioProfessionalContent.isVisible = model.isSocioProfessionalContentVisible
            // Continue needs the situation's own flag and, when the socio-professional block is
            // visible, the activity's flag too. Example: situation enabled and block visible with
            // no activity state yet gives false. With the block hidden, the activity state is
            // ignored.
            continueButton.isEnabled = model.isContinueButtonEnabled &&
                (!model.isSocioProfessionalContentVisible || activityState?.isContinueButtonEnabled == true)
        }
    }

    private fun renderActivity(model: OnePrevProfessionalActivityDisplayModel) {
        activityState = model
        with(binding) {
            professionalActivityEditText.setText(model.professionalActivity)
            professionalActivityQuestionsContainer.isVisible = model.isQuestionsVisible
        }
        // Re-renders the situation so the combined continue state follows activity changes; before
        // the first situation state nothing is re-rendered.
        situationState?.let { renderSituation(it) }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Separate child coroutines let both flows be collected at once; collecting one
                // after the other inside a single coroutine would not reach the second while the
                // first keeps running.
                launch {
                    situationViewModel.state.collect { state ->
                        when (state) {
                            is ProfessionalSituationState.Ready -> renderSituation(state.data)
                            // The initial situation state only disables continue.
                            ProfessionalSituationState.ProfessionalSituationInitialState -> binding.continueButton.isEnabled = false
                        }
                    }
                }
                launch {
                    activityViewModel.state.collect { state ->
                        when (state) {
                            is OnePrevProfessionalActivityUiState.Ready -> renderActivity(state.displayModel)
                            // The initial activity state is ignored; the activity fields keep
                            // their layout defaults until the first Ready state.
                            OnePrevProfessionalActivityUiState.Initial -> Unit
                        }
                    }
                }
            }
        }
    }
}
