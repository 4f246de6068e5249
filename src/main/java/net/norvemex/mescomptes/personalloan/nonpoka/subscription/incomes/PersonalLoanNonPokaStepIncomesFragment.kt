/*
 * Shows a loan request's monthly incomes step: a list of amount fields, their total and a continue
 * button. Work on the controller (submitFields, updateField, skipFields) runs on a background
 * context through coroutineSwitcher. The FieldsView overrides at the end receive results, and each
 * one switches back to the main context before it touches a view. The order is: onAttach builds
 * the component chain, onCreateView inflates, and onViewCreated asks for the fields. Typed amounts
 * go to updateField, and showLoading moves the navigator to the charges step.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.personalloan.nonpoka.fields.NonPokaFieldsSecondaryModule
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldViewModel
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsActions
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import java.math.BigDecimal
import javax.inject.Inject
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaStepIncomesBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.NavigatorAware
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.PersonalLoanNonPokaSubscriptionNavigator
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter.AmountChangedListener
import net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter.IncomeAdapter

class PersonalLoanNonPokaStepIncomesFragment : PasswordVerifyingActivity(), NavigatorAware, FieldsView {

    /**
     * This is set in onCreateView, so every later use in onViewCreated and the display methods
     * needs the view to exist first.
     */
    private var binding: PersonalLoanNonPokaStepIncomesBinding by viewBinding()

    /**
     * Because this is lateinit, setNavigator must run before showLoading reaches
     * displaySavedFields, or reading it throws.
     */
    private lateinit var stepListener: PersonalLoanNonPokaSubscriptionNavigator

    override fun setNavigator(stepListener: PersonalLoanNonPokaSubscriptionNavigator) {
        this.stepListener = stepListener
    }

    /**
     * This is created at construction with this instance, and it is how each controller call and
     * view update here crosses threads.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    @Inject
    lateinit var controller: FieldsActions

    /**
     * Each edited amount is forwarded with its field id, and a null value is passed on unchanged,
     * so clearing a field still reaches updateField.
     */
    private val adapter: IncomeAdapter = IncomeAdapter(object : AmountChangedListener {
        override fun onAmountChanged(field: Int, value: BigDecimal?) {
            coroutineSwitcher.runOnBackground {
                controller.updateField(field, value)
            }
        }
    })

    override fun onAttach(context: Context) {
        // The component chain runs before super.onAttach, and controller is lateinit, so it must
        // be assigned by the time onViewCreated or a click uses it.
        AppComponentHolder.component.scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createIncomes(NonPokaFieldsSecondaryModule(this))
            .handle(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonalLoanNonPokaStepIncomesBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        trackScreen(
            "Offres",
            "Offres/credit conso/demande non poka/etape revenus mensuels"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener(::onNextClick)
        binding.recyclerView.adapter = adapter

        // The fields are requested only after the recycler has its adapter, so a later showFields
        // call has a list to fill.
        coroutineSwitcher.runOnBackground {
            controller.submitFields()
        }
    }

    private fun onNextClick(
        @Suppress("UNUSED_PARAMETER") button: View
    ) {
        trackButton(
            "PPI non poka - revenus mensuels Poursuivre"
        )

        // Continue does not navigate directly; moving on waits for showLoading.
        coroutineSwitcher.runOnBackground {
            controller.skipFields()
        }
    }

    fun displayFields(fields: List<FieldViewModel>) {
        coroutineSwitcher.runOnMain {
            adapter.submitFields(fields)
        }
    }

    /**
     * The continue button follows completed exactly, so false keeps the user on this step even if
     * a total is shown.
     */
    fun displayTotalAmount(totalAmount: String, completed: Boolean) {
        coroutineSwitcher.runOnMain {
            binding.totalAmount.text = totalAmount
            binding.continueButton.isEnabled = completed
        }
    }

    fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            super.showGenericErrorDialog()
        }
    }

    fun displaySavedFields() {
        coroutineSwitcher.runOnMain {
            stepListener.showChargesStep()
        }
    }

    // The presenters' calls: fields and total as given, showLoading once the fields are saved.
    override fun showFields(fields: List<FieldViewModel>) = displayFields(fields)
    override fun showTotalAmount(totalAmount: String, isButtonEnabled: Boolean) = displayTotalAmount(totalAmount, isButtonEnabled)
    override fun showLoading() = displaySavedFields()
    override fun showError() = displayGeneralError()

    /**
     * This builds a bare fragment, and the navigator must still be given through setNavigator.
     */
    companion object FACTORY {
        fun newInstance() = PersonalLoanNonPokaStepIncomesFragment()
    }
}
