/*
 * Hosts the screen where a child is entered or edited for the family-situation step, drawing every
 * field from a ViewModel state flow and sending every user edit back to that ViewModel. onCreate
 * injects the ViewModel, inflates the binding and then starts two lifecycle-bound collectors: one
 * sets the toolbar title, the other renders the view state. The Add state shows birth date,
 * relation link, the birth-date error and the date picker, while the Update state fills all four
 * fields and locks the name and date fields for existing children. Name watchers, the date picker
 * callback and the relation-link dialog all report changes to the ViewModel, and Validate submits
 * the relation link and closes the screen.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnPrevChildViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation.OnePrevChildViewState
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ChildLink
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ChildFamilySituationBinding
import net.norvemex.mescomptes.databinding.CommonChoiceDialogBinding
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevNavigator
import net.norvemex.mescomptes.gedeo.oneprev.fragment.DatePickerHelper
import net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter.PrevoyanceItemAdapter
import net.norvemex.mescomptes.main.AppComponentHolder
import org.threeten.bp.LocalDate

/**
 * Activité pour la saisie des informations d'un enfant.
 *
 * Étape 1 - Situation familiale.
 */
class OnePrevChildFamilyActivity : GreenActivity() {

    /**
     * Filled by the Dagger component built at the start of onCreate, so it must not be read before
     * that call.
     */
    @Inject
    lateinit var onePrevChildFamilySituationViewModel: OnePrevChildViewModel
    private lateinit var binding: ChildFamilySituationBinding
    /**
     * Assigned only when the relation-link field is clicked with a non-empty list, and dismissed
     * from onRelativeLinkSelected, which is reachable only from inside that dialog.
     */
    private lateinit var relativeLinkDialogItems: Dialog

    /**
     * Built on first use, so the helper exists only once the birth-date field has been clicked;
     * each chosen date goes to dateToDisplay.
     */
    private val datePicker: DatePickerHelper by lazy {
        DatePickerHelper(context = this, onDateSelected = ::dateToDisplay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the ViewModel field is set before any later step
        // reads it.
        DaggerOnePrevComponent.builder().appComponent(AppComponentHolder.getComponent()).build().navigateToChildFamily(this)
        super.onCreate(savedInstanceState)

        // The binding is inflated before setupToolbar and initObservers because both reach into
        // it.
        binding = ChildFamilySituationBinding.inflate(this.layoutInflater)

        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        onePrevChildFamilySituationViewModel.refreshState()

        initObservers()

        setupTextWatchers()
        trackScreen(
            "Offres",
            "Offres/assurances/prevoyance/souscription/etape 1 situation familiale/ajout enfant"
        )
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        // The title collector below captures this action bar, so without it neither the close icon
        // nor the title is set.
        val actionBar = supportActionBar ?: return // CAN DO NOTHING IF ACTION BAR IS NULL.
        actionBar.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp)
        ) // USE ARROW (FOR BACK BUTTON) OR CLOSE BUTTON (FOR CLOSABLE MODAL).

        // Le titre de la barre suit le flux exposé par le ViewModel
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is restarted if the
            // lifecycle drops below that state and returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The title shown is whatever the errorMessage flow emits, replaced on each
                // emission.
                onePrevChildFamilySituationViewModel.errorMessage.collect { title ->
                    actionBar.title = title
                }
            }
        }
    }

    private fun initObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                onePrevChildFamilySituationViewModel.state.collect { state ->
                    when (state) {
                        // In Idle the whole form is hidden until the ViewModel emits a ready
                        // state.
                        OnePrevChildViewState.Idle -> {
                            binding.onePrevChildContainer.visibility = View.GONE
                        }
                        is OnePrevChildViewState.AddChildReady -> {
                            binding.onePrevChildContainer.visibility = View.VISIBLE
                            renderState(state.data)
                        }
                        is OnePrevChildViewState.UpdateChildReady -> {
                            binding.onePrevChildContainer.visibility = View.VISIBLE
                            renderStateWithEnabled(state.data)
                        }
                    }
                }
            }
        }
    }

    private fun setupTextWatchers() {
        binding.childLastNameEditText.addTextChangedListener(object : TextWatcher {
            // Every change, whether typed or applied by populateFields through setText, is sent to
            // the ViewModel.
            override fun afterTextChanged(s: Editable?) {

                // Mise à jour du View State "champ modifié"
                onePrevChildFamilySituationViewModel.onLastNameChanged(s.toString())

                // Déplace le curseur à la fin du texte
                binding.childLastNameEditText.setSelection(s.toString().length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }
        })

        binding.childFirstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Mise à jour du View State "champ modifié"
                onePrevChildFamilySituationViewModel.onFirstNameChanged(s.toString())

                // Déplace le curseur à la fin du texte
                binding.childFirstNameEditText.setSelection(s.toString().length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not used
            }
        })

        // The relation link is read from the field text at click time, not from the last dialog
        // choice, and is sent before the screen closes.
        binding.validateButton.setOnClickListener {
            trackButton("Prevoyance ajout enfant - valider")

            onePrevChildFamilySituationViewModel.onRelativeLinkSelected(binding.relationLinksSelectionDropdownEditTextView.text.toString())

            // close Activity without any params
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Only forwards the picked date; the field text comes back through the next rendered state.
     */
    private fun dateToDisplay(localDate: LocalDate) = onePrevChildFamilySituationViewModel.onBirthDateChanged(localDate)

    private fun setupDatePicker(date: LocalDate) {
        with(binding) {
            // Each render replaces this listener, so the picker opens on the birth date from the
            // latest Add state.
            childDateOfBirthEditText.setOnClickListener {
                datePicker.show(date)
            }
        }
    }

    private fun setupRelativeLinkButton(relativeLinks: List<ValueParam>) {
        binding.relationLinksSelectionDropdownEditTextView.setOnClickListener {
            // With an empty list the click does nothing and no dialog is created.
            if (relativeLinks.isNotEmpty()) {
                relativeLinkDialogItems = createRelativeLinkDialog(this, ChildLink.CHILD_LINK, relativeLinks)
                relativeLinkDialogItems.show()
            }
        }
    }

    /**
     * Called for every Add state emission, so the listeners and field contents follow the latest
     * state.
     */
    private fun renderState(state: OnPrevChildViewStateDisplayModel) {
        // set relative link button
        setupRelativeLinkButton(state.relativeLinksItems)

        // Affichage des données enfant avec messages d'erreur
        bindChildData(state.onePrevChildDisplayModel)

        // Gestion du datepicker
        setupDatePicker(state.birthDateLocalDate)

        // Gestion bouton de continue
        binding.validateButton.isEnabled = state.isContinueButtonEnabled
    }

    private fun renderStateWithEnabled(state: OnPrevChildViewStateDisplayModel) {
        // set relative link button
        setupRelativeLinkButton(state.relativeLinksItems)

        // Remplit les champs avec les données de l'enfant
        populateFields(state.onePrevChildDisplayModel)

        // Rend les champs (non)édités selon isNewChild
        setFieldsEnabled(state.isNewChild)

        // Active/désactive le bouton Valider
        binding.validateButton.isEnabled = state.isContinueButtonEnabled
    }

    /**
     * Affiche les données de l'enfant avec les messages d'erreur (si présents).
     */
    private fun bindChildData(onePrevChildDisplayModel: OnePrevChildDisplayModel?) {
        // A null model leaves the fields and the error untouched.
        if (onePrevChildDisplayModel != null) {
            binding.childDateOfBirthEditText.setText(onePrevChildDisplayModel.birthDate)
            binding.relationLinksSelectionDropdownEditTextView.setText(onePrevChildDisplayModel.relativeLink)
            binding.childBirthDateLayout.error = onePrevChildDisplayModel.errorMessage
        }
    }

    /**
     * Remplit les champs avec les données de l'enfant.
     */
    private fun populateFields(onePrevChildDisplayModel: OnePrevChildDisplayModel?) {
        // A null model leaves all four fields as they are.
        if (onePrevChildDisplayModel != null) {
            binding.childLastNameEditText.setText(onePrevChildDisplayModel.lastName)
            binding.childFirstNameEditText.setText(onePrevChildDisplayModel.firstName)
            binding.childDateOfBirthEditText.setText(onePrevChildDisplayModel.birthDate)
            binding.relationLinksSelectionDropdownEditTextView.setText(onePrevChildDisplayModel.relativeLink)
        }
    }

    /**
     * Configure l'état éditable des champs selon le mode.
     * @param isNewChild true si ajout d'un nouvel enfant, false si édition d'un enfant existant
     */
    private fun setFieldsEnabled(isNewChild: Boolean) {
        // true (a new child) makes name and birth date editable; false locks them, while the
        // relation link and Validate stay active.
        binding.childLastNameLayout.isEnabled = isNewChild
        binding.childFirstNameLayout.isEnabled = isNewChild
        binding.childBirthDateLayout.isEnabled = isNewChild
    }

    private fun onRelativeLinkSelected(itemSelected: ValueParam) {
        // Dismisses first, then reports the choice by its label, so the field text updates through
        // the next state.
        relativeLinkDialogItems.dismiss()
        onePrevChildFamilySituationViewModel.onRelativeLinkChanged(itemSelected.valueLabel)
    }

    private fun createRelativeLinkDialog(
        context: Context,
        itemType: ChildLink,
        items: List<ValueParam>
    ): AlertDialog {

        // The choice list is inflated without a parent and handed to the dialog as its whole view.
        val rootView = CommonChoiceDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            .setView(rootView.root)

        rootView.recyclerView.adapter = PrevoyanceItemAdapter(
            context = context,
            items = items,
            itemType = itemType,
        ) { item, _ -> onRelativeLinkSelected(item) }

        return builder.create()
    }

    companion object {
        /**
         * The intent carries no extras; which mode is shown is decided by the ViewModel state.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OnePrevChildFamilyActivity::class.java)
        }
    }

}
