/*
 * The family situation step of a multi-step form. Its view model is wired in onAttach through the
 * one prev component's navigateToFamilySituation, before super.onAttach. State flows one way: the
 * view model's state is collected and passed to render, which also keeps the latest model for the
 * dropdown dialogs and the date picker. User actions go back as view model calls: parameter picks,
 * spouse birth date, married name, and child selection. The child screen is another activity, so
 * onResume asks for a refreshed state. Continue pushes the married name and then asks the
 * OnePrevView given through injectView to show the steps.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationViewState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevFamilySituationViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.FamilyParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.FamilySituationFragmentBinding
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevView
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevViewComponent
import net.norvemex.mescomptes.gedeo.oneprev.fragment.DatePickerHelper
import net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter.FamilySituationAdapter
import net.norvemex.mescomptes.main.AppComponentHolder
import org.threeten.bp.LocalDate

/**
 * The one prev flow's family situation step: civil status and matrimonial regime picked from the
 * parameters' lists, spouse's birth date and married name, the children (added or edited on
 * OnePrevChildFamilyActivity); continue goes on to the professional situation (written from
 * FamilySituationFragmentInjector, the view model and the family situation layout's binding;
 * declared nowhere).
 */
class OnePrevFamilySituationFragment : PasswordVerifyingActivity(), OnePrevViewComponent {

    /**
     * Set during the component call in onAttach; listeners and the observer read it, so that call
     * must come before onViewCreated.
     */
    @Inject
    lateinit var onePrevFamilySituationViewModel: OnePrevFamilySituationViewModel

    /**
     * Assigned only by injectView; if continue is tapped before injectView has run, the lateinit
     * access throws.
     */
    private lateinit var stateListener: OnePrevView

    private var binding: FamilySituationFragmentBinding by viewBinding()

    /**
     * Today until the first Ready state arrives; it serves only as the picker's starting date.
     */
    private var spouseBirthDate: LocalDate = LocalDate.now()

    /**
     * Marks the tapped child in the view model before opening the child screen; the refresh in
     * onResume picks up any edits.
     */
    private val childAdapter = FamilySituationAdapter { child ->
        onePrevFamilySituationViewModel.onChildSelected(child)
        startActivity(OnePrevChildFamilyActivity.createIntent(requireContext()))
    }

    companion object {
        fun newInstance() = OnePrevFamilySituationFragment()
    }

    override fun onAttach(context: Context) {
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToFamilySituation(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FamilySituationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observers start, so the first submitList has a target.
        binding.childRecyclerView.adapter = childAdapter
        setupListeners()
        initObservers()
        trackScreen("Offres", "Offres/assurances/prevoyance/souscription/etape 1 situation familiale")
    }

    override fun onResume() {
        super.onResume()
        // Back from the child screen: the children list may have changed
        onePrevFamilySituationViewModel.refreshState()
    }

    override fun injectView(listener: OnePrevView) {
        this.stateListener = listener
    }

    /**
     * Null until the first Ready state; until then the dropdown taps do nothing.
     */
    private var currentState: OnePrevFamilySituationViewStateDisplayModel? = null

    private fun setupListeners() {
        with(binding) {
            maritalStatusDropdown.setOnClickListener {
                currentState?.let { showItems(FamilyParamKey.CIVIL_STATUS, it.civilStatusItems) }
            }
            matrimonialRegimeDropdown.setOnClickListener {
                currentState?.let { showItems(FamilyParamKey.MATRIMONIAL_REGIME, it.matrimonialRegimeItems) }
            }
            spouseDateOfBirth.setOnClickListener {
                // The picker opens at the last rendered spouse birth date, and the picked date
                // goes to the view model, which emits a new state for render.
                DatePickerHelper(requireContext()) { date ->
                    onePrevFamilySituationViewModel.onSpouseBirthDateChanged(date)
                }.show(spouseBirthDate)
            }
            // The married name is committed when the field loses focus; on each keystroke only the
            // error message is re-evaluated.
            marriedName.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) onePrevFamilySituationViewModel.onMarriedNameChanged(marriedName.text.toString())
            }
            marriedName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onePrevFamilySituationViewModel.updateErrorMessage(s?.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            addChild.setOnClickListener {
                startActivity(OnePrevChildFamilyActivity.createIntent(requireContext()))
            }
            continueButton.setOnClickListener {
                // Commits the married name even when the field still has focus, since the
                // focus-loss listener may not have fired yet.
                onePrevFamilySituationViewModel.onMarriedNameChanged(marriedName.text.toString())
                trackButton("Prevoyance etape1 situation familiale - continuer")
                stateListener.showSteps()
            }
        }
    }

    private fun showItems(itemType: FamilyParamKey, items: List<ValueParam>) {
        AlertDialog.Builder(requireContext())
            .setItems(items.map { it.valueLabel }.toTypedArray()) { dialog, which ->
                onePrevFamilySituationViewModel.onParamSelected(itemType, items[which])
                dialog.dismiss()
            }
            .show()
    }

    private fun render(state: OnePrevFamilySituationViewStateDisplayModel) {
        currentState = state
        spouseBirthDate = state.spouseBirthDate
        val model = state.familySituationDisplayModel
        with(binding) {
            maritalStatusDropdown.setText(model.civilStatus)
            matrimonialRegimeDropdown.setText(model.matrimonialRegime)
            matrimonialRegimeLayout.isVisible = model.isMatrimonialRegimeVisible
            spouseDateOfBirth.setText(model.birthDateSpouse)
            spouseDateOfBirthLayout.isVisible = model.isBirthDateSpouseVisible
            // Writes only when the text differs, so re-renders don't reset the cursor or re-fire
            // the text watcher. orEmpty makes a null model name equal an empty field: a field
            // holding "" with a null name is left untouched.
            if (marriedName.text.toString() != model.marriedName.orEmpty()) marriedName.setText(model.marriedName)
            marriedNameLayout.isVisible = model.isMarriedNameVisible
            continueButton.isEnabled = model.isContinueButtonEnabled
        }
        // A null children list shows as empty.
        childAdapter.submitList(model.children.orEmpty())
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the view lifecycle is at least CREATED; collection is cancelled when
            // the view is destroyed and restarts if a new view is created.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                onePrevFamilySituationViewModel.state.collect { state ->
                    when (state) {
                        is OnePrevFamilySituationViewState.Ready -> render(state.data)
                        // Idle only disables continue; the other fields keep whatever was last
                        // rendered.
                        OnePrevFamilySituationViewState.Idle -> binding.continueButton.isEnabled = false
                    }
                }
            }
        }
    }
}
