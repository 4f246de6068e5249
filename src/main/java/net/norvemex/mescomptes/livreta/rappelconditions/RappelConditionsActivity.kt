package net.norvemex.mescomptes.livreta.rappelconditions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsController
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsPresenter
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.LivretARappelConditionsBinding
import net.norvemex.mescomptes.livreta.LivretAComponent
import net.norvemex.mescomptes.livreta.LivretAErrorActivity
import net.norvemex.mescomptes.livreta.LivretAView
import net.norvemex.mescomptes.livreta.LivretAViewActions
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Step 1 of the Livret A subscription, the conditions reminder (a fragment, named as the Livret A component and
 * RappelConditionsMembersInjector name it): shows the rate, the cap and the product card's complementary documents,
 * sends the acceptance check to the controller, and asks the host for step 2 on "next". Written from
 * its callers (LivretAActivity, DaggerLivretAComponent), RappelConditionsView and its binding, as steps 2 and 3 are.
 */
class RappelConditionsActivity : PasswordVerifyingActivity(), LivretAView, RappelConditionsView {

    companion object {
        // The host activity's own extra key for the product card's dynamic URL
        private const val ARG_DYNAMIC_URL = "PARAM#1"

        fun newInstance(dynamicUrl: String?): RappelConditionsActivity =
            RappelConditionsActivity().apply {
                arguments = Bundle().apply { putString(ARG_DYNAMIC_URL, dynamicUrl) }
            }
    }

    lateinit var controller: RappelConditionsController
    lateinit var listener: LivretAViewActions

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    private var binding by viewBinding<LivretARappelConditionsBinding>()

    override fun onAttach(context: Context) {
        AppComponentHolder.component.getScopeManager()
            .get(LivretAComponent::class.java)
            .createRappelConditionsComponent(RappelConditionsComponent(this))
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LivretARappelConditionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading child stays until the conditions arrive through showRappelConditions.
        binding.flipper.displayedChild = 1
        binding.documentsPrecontractuels.acceptationConditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            coroutineSwitcher.runOnBackground { controller.onFlagChanged(isChecked) }
        }
        binding.documentsPrecontractuels.nextButton.setOnClickListener { listener.onContinue() }
        coroutineSwitcher.runOnBackground {
            controller.onTextChanged(arguments?.getString(ARG_DYNAMIC_URL))
        }
        trackScreen("Offres et simulateurs", "Offres et simulateurs/livret a/rappel des conditions")
    }

    override fun attachView(view: LivretAViewActions) {
        listener = view
    }

    override fun showRappelConditions(viewModel: RappelConditionsPresenter.LivretARappelConditionsViewModel) {
        coroutineSwitcher.runOnMain {
            with(binding.rappelConditions) {
                tauxRemunerationTextView.text = viewModel.rate
                tauxRemunerationMentionTextView.text = viewModel.date
                plafondTextView.text = viewModel.capAmount
            }
            val documentsContainer = binding.documentsPrecontractuels.documentsPrecontractuelsContainer
            documentsContainer.removeAllViews()
            // Each complementary document is a link that opens its PDF.
            viewModel.complementaryDocuments?.forEach { pdf ->
                documentsContainer.addView(TextView(requireContext()).apply {
                    text = pdf.itemLabel
                    setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pdf.itemPdfUrl))) }
                })
            }
            binding.flipper.displayedChild = 0
        }
    }

    override fun showGenericError() {
        coroutineSwitcher.runOnMain {
            startActivity(LivretAErrorActivity.createIntent(requireContext(), true))
        }
    }

    override fun showErrorMessage(serviceMessage: String) {
        coroutineSwitcher.runOnMain {
            startActivity(LivretAErrorActivity.createIntentWithMessage(requireContext(), serviceMessage, true))
        }
    }
}
