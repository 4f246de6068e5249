/*
 * Runs one profile step of a multi-step form, showing employer, contract, activity and
 * personal-situation fields and passing every edit on to controller. The flow goes one way:
 * dropdown choices, text edits, picked dates and the continue tap reach controller through
 * switcher.runOnBackground. Controller answers through the ProfileView methods, which touch views
 * only inside switcher.runOnMain. Both stepListener and controller are lateinit and read by those
 * callbacks, so setNavigator and the onAttach wiring must be done before the screen is used. The
 * project id given to newInstance travels in the arguments bundle and is handed to controller on
 * each onResume.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.profile

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import fr.lorveto.personalloan.nonpoka.profile.ProfileViewHolder
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileInteractorAdapter
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileView
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.ContractDetailsViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileContractDetailsViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileFieldViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfilePersonalSituationViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileProfessionalSituationViewModel
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaCodeLabel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaStepProfileBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.NavigatorAware
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionNavigator
import net.norvemex.mescomptes.ui.dropdown.DropdownItem

class PersonalLoanNonPokaStepProfileFragment : PasswordVerifyingActivity(), NavigatorAware, ProfileView {

    /**
     * Every controller call below goes through runOnBackground, and every view change goes through
     * runOnMain, so view code never runs off the main thread.
     */
    private val switcher = LifecycleCoroutineContextSwitcher.create(this)

    private var binding by viewBinding<PersonalLoanNonPokaStepProfileBinding>()

    /**
     * Set only by setNavigator. dismissDialog and showDone read it, so calling either before
     * setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var stepListener: PersonalLoanNonPokaSubscriptionNavigator
    lateinit var controller: ProfileInteractorAdapter

    /**
     * These watchers are kept so the next init call can detach them before adding new ones. Null
     * means no watcher has been attached yet.
     */
    private var employerNameWatcher: TextWatcher? = null
    private var numberOfChildrenWatcher: TextWatcher? = null

    override fun setNavigator(stepListener: PersonalLoanNonPokaSubscriptionNavigator) {
        this.stepListener = stepListener
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // Closing a dialog is treated as a request to go back, so after the inherited handling the
        // navigator leaves this step.
        super.dismissDialog(dialog)
        stepListener.onBackRequested()
    }

    override fun onAttach(context: Context) {
        // This runs before super.onAttach, so the profile component for this view is built before
        // any later lifecycle callback such as onResume reads controller.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java).createProfile(ProfileViewHolder(this))
            .onProfileResult(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalLoanNonPokaStepProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        switcher.runOnBackground {
            // The argument is read again on every resume, so coming back to the screen asks
            // controller again. If newInstance got null, no bundle is set, arguments is null, and
            // controller receives null.
            controller.onTextChanged(arguments?.getString("#PARAM01"))
        }
    }

    override fun onStart() {
        super.onStart()
        // This is tracked in onStart, so it is recorded each time the screen becomes visible
        // again, not only on first creation.
        trackScreen("Offres", "Offres/credit conso/demande non poka/etape mon profil")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { onContinueClicked() }
    }

    private fun showStartDatePicker(contractDetails: PersonalLoanNonPokaProfileContractDetailsViewModel) {
        val startDate = contractDetails.startDate.defaultDate
        // DatePickerDialog expects a zero-based month
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day -> onStartDatePicked(year, month, day) },
            startDate.year,
            startDate.monthValue - 1,
            startDate.dayOfMonth
        )
        // DatePicker.maxDate is in epoch milliseconds, so the start date cannot be picked later
        // than this bound. When maxDate is null the picker has no upper limit.
        contractDetails.maxDate?.let { datePickerDialog.datePicker.maxDate = it.toLong() }
        datePickerDialog.show()
    }

    private fun showEndDatePicker(contractDetails: PersonalLoanNonPokaProfileContractDetailsViewModel) {
        val endDate = contractDetails.endDate.defaultDate
        // DatePickerDialog expects a zero-based month
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                onEndDatePicked(year, month, day)
            },
            endDate.year,
            endDate.monthValue - 1,
            endDate.dayOfMonth
        )
        // This mirrors the start picker: the end date cannot be earlier than minDate, and a null
        // minDate leaves the lower bound open.
        contractDetails.minDate?.let { datePickerDialog.datePicker.minDate = it.toLong() }
        datePickerDialog.show()
    }

    private fun onContinueClicked() {
        trackButton("PPI non poka - mon profil Poursuivre")
        // Submission runs off the main thread. The result comes back through the ProfileView
        // callbacks, for example showDone, which moves on to the incomes step.
        switcher.runOnBackground {
            controller.onSubmit()
        }
    }

    /**
     * Profession and contract type are both shown only once an activity is selected. The selected
     * entry is the first field with isSelected true, or none if no field has it. A null choice
     * from the dropdown is ignored and does not reach controller.
     */
    private fun initContractType(list: List<PersonalLoanNonPokaProfileFieldViewModel>, isVisible: Boolean) {
        binding.contractTypeSelection.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.contractTypeSelection.setItems(list.map { it.toDropdownItem() }, list.firstOrNull { it.isSelected }?.toDropdownItem()) { dropdownItem ->
            dropdownItem?.let { item -> switcher.runOnBackground { controller.onContractSelected(item.toCodeLabel()) } }
        }
    }

    private fun initEmployerName(employerNameDisplayed: ContractDetailsViewModel) {
        binding.employerNameLayout.visibility = if (employerNameDisplayed.isVisible) View.VISIBLE else View.GONE
        employerNameWatcher?.let { binding.employerName.removeTextChangedListener(it) }
        // When value is null the field keeps whatever text it already holds. The old watcher is
        // removed just above and the new one is added after this, so setting the stored name does
        // not call onEmployerNameChanged.
        employerNameDisplayed.value?.let { binding.employerName.setText(employerNameDisplayed.value) }
        // The watcher from an earlier call is removed above, so calling showUserInfo again
        // keeps a single watcher, and each keystroke is forwarded once.
        employerNameWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change sends the whole current text, not a diff. For example, typing "ab"
                // into an empty field sends "a" and then "ab".
                switcher.runOnBackground { controller.onEmployerNameChanged(s.toString()) }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }.also { binding.employerName.addTextChangedListener(it) }
    }

    private fun initFamilySituation(list: List<PersonalLoanNonPokaProfileFieldViewModel>) {
        val familySituationView = binding.familySituationSelection
        // The code and label pairs go through toDropdownItem, and the choice comes back as a
        // PersonalLoanNonPokaCodeLabel through toCodeLabel.
        familySituationView.setItems(list.map { it.toDropdownItem() }, list.firstOrNull { it.isSelected }?.toDropdownItem()) { dropdownItem ->
            dropdownItem?.let { item -> switcher.runOnBackground { controller.onFamilySituationSelected(item.toCodeLabel()) } }
        }
    }

    private fun initNumberOfChildren(numberOfChildren: String?) {
        // The stored count is written before the watcher exists, so it is not echoed back. Each
        // later call replaces the earlier watcher, as with the employer name.
        numberOfChildrenWatcher?.let { binding.numberOfChildren.removeTextChangedListener(it) }
        numberOfChildren?.let { binding.numberOfChildren.setText(numberOfChildren) }
        numberOfChildrenWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The count is sent as raw text on every change, so an empty field sends "" and
                // any parsing is left to controller.
                switcher.runOnBackground { controller.onChildrenCountChanged(s.toString()) }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }.also { binding.numberOfChildren.addTextChangedListener(it) }
    }

    private fun initProfession(list: List<PersonalLoanNonPokaProfileFieldViewModel>, isVisible: Boolean) {
        binding.professionSelection.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.professionSelection.setItems(list.map { it.toDropdownItem() }, list.firstOrNull { it.isSelected }?.toDropdownItem()) { dropdownItem ->
            dropdownItem?.let { item -> switcher.runOnBackground { controller.onCspSelected(item.toCodeLabel()) } }
        }
    }

    private fun initContractEndDate(contractEndDateDisplayed: PersonalLoanNonPokaProfileContractDetailsViewModel) {
        // The click listener captures this view model. Each showUserInfo call replaces it, so the
        // picker always opens on the latest default and minDate.
        binding.contractEndDateLayout.visibility = if (contractEndDateDisplayed.endDate.isVisible) View.VISIBLE else View.GONE
        binding.contractEndDate.setText(contractEndDateDisplayed.endDate.displayValue)
        binding.contractEndDate.setOnClickListener { showEndDatePicker(contractEndDateDisplayed) }
    }

    private fun initContractStartDate(contractStartDateDisplayed: PersonalLoanNonPokaProfileContractDetailsViewModel) {
        binding.contractStartDateLayout.visibility = if (contractStartDateDisplayed.startDate.isVisible) View.VISIBLE else View.GONE
        binding.contractStartDate.setText(contractStartDateDisplayed.startDate.displayValue)
        binding.contractStartDate.setOnClickListener { showStartDatePicker(contractStartDateDisplayed) }
    }

    private fun initAccommodation(list: List<PersonalLoanNonPokaProfileFieldViewModel>) {
        binding.accommodationSelection.setItems(list.map { it.toDropdownItem() }, list.firstOrNull { it.isSelected }?.toDropdownItem()) { dropdownItem ->
            dropdownItem?.let { item -> switcher.runOnBackground { controller.onResidenceSelected(item.toCodeLabel()) } }
        }
    }

    private fun initActivities(list: List<PersonalLoanNonPokaProfileFieldViewModel>) {
        val activityView = binding.activitiesSelection
        activityView.setItems(list.map { it.toDropdownItem() }, list.firstOrNull { it.isSelected }?.toDropdownItem()) { dropdownItem ->
            dropdownItem?.let { item -> switcher.runOnBackground { controller.onActivitySelected(item.toCodeLabel()) } }
        }
    }

    private fun onStartDatePicked(year: Int, month: Int, day: Int) {
        // The month arrives zero-based, as DatePickerDialog reports it, and is passed on
        // unchanged. Picking 15 March sends month 2.
        switcher.runOnBackground { controller.onStartDateSelected(year, month, day) }
    }

    private fun onEndDatePicked(year: Int, month: Int, day: Int) {
        switcher.runOnBackground { controller.onEndDateSelected(year, month, day) }
    }

    override fun showLoader() {
        // The button stays disabled between showLoader and hideLoader, so further taps cannot
        // start another onSubmit while one is running.
        switcher.runOnMain {
            binding.run {
                continueButton.isEnabled = false
            }
        }
    }

    override fun hideLoader() {
        switcher.runOnMain {
            binding.run {
                continueButton.isEnabled = true
            }
        }
    }

    override fun showError(message: String) {
        switcher.runOnMain {
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.common_ok, null)
                .show()
        }
    }

    override fun showNextStep() {
        switcher.runOnMain {
            // This is a call to the inherited dialog, and the screen stays on this step.
            super.showGenericErrorDialog()
        }
    }

    override fun showPreviousStep() {
        // This shows the fallback message without leaving the screen, unlike showNextStep,
        // which uses the inherited generic error dialog.
        switcher.runOnMain {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.shared_ws_generic_error_message_fallback)
                .setPositiveButton(R.string.common_ok, null)
                .show()
        }
    }

    override fun showUserInfo(contractsDetailsViewModel: PersonalLoanNonPokaProfileContractDetailsViewModel) {
        // The employer name is set up first, then the start and end dates, all from the same view
        // model in one main-thread block.
        switcher.runOnMain {
            initEmployerName(contractsDetailsViewModel.employerName)
            initContractStartDate(contractsDetailsViewModel)
            initContractEndDate(contractsDetailsViewModel)
        }
    }

    override fun showContractParameters(professionalSituationViewModel: PersonalLoanNonPokaProfileProfessionalSituationViewModel) {
        switcher.runOnMain {
            initActivities(professionalSituationViewModel.activities)
            // The activities list is always shown. The profession and contract lists follow
            // isActivitySelected, so they stay hidden until the next call reports a selected
            // activity.
            initProfession(professionalSituationViewModel.professions, professionalSituationViewModel.isActivitySelected)
            initContractType(professionalSituationViewModel.contracts, professionalSituationViewModel.isActivitySelected)
        }
    }

    override fun showUserFields(personalSituationViewModel: PersonalLoanNonPokaProfilePersonalSituationViewModel) {
        switcher.runOnMain {
            binding.run {
                // This switches the flipper to its child at index 1 before the personal fields are
                // filled in.
                viewFlipper.displayedChild = 1
                initFamilySituation(personalSituationViewModel.familySituations)
                initNumberOfChildren(personalSituationViewModel.numberOfChildren)
                initAccommodation(personalSituationViewModel.accommodations)
            }
        }
    }

    override fun showDone() {
        // Reaching showDone is the only path here that moves forward in the navigator.
        switcher.runOnMain { stepListener.showIncomesStep() }
    }

    private fun PersonalLoanNonPokaProfileFieldViewModel.toDropdownItem(): DropdownItem =
        DropdownItem(code, label)

    private fun DropdownItem.toCodeLabel(): PersonalLoanNonPokaCodeLabel = PersonalLoanNonPokaCodeLabel(id, label)

    companion object {
        // The arguments bundle is created only for a non-null projectId. A null id leaves
        // arguments unset, and onResume reads that as null.
        fun newInstance(projectId: String?): PersonalLoanNonPokaStepProfileFragment =
            PersonalLoanNonPokaStepProfileFragment().apply {
                projectId?.let {
                    arguments = Bundle().apply {
                        putString("#PARAM01", projectId)
                    }
                }
            }
    }
}
