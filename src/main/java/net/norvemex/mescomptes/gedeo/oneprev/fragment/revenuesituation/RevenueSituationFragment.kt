/*
 * Shows the revenue step as a view-based form of annual revenue and bonus inputs, driven by
 * RevenueSituationViewModel. onViewCreated asks the view model to refresh, starts collecting its
 * state and then attaches text watchers. Each edit is forwarded to the view model, and each
 * emitted state either hides the form (initial state) or shows it and redraws it (Ready).
 * Dependencies are set in onAttach, and the navigation listener arrives through injectView, which
 * must run before continue is clicked.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.revenuesituation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.RevenueSituationState.RevenueSituationInitialState
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.RevenueSituationState.Ready
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.RevenueSituationViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.revenuesituation.OnePrevRevenueViewState
import fr.lorveto.shared.android.util.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.RevenuBinding
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevNavigator
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevView
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevViewComponent
import net.norvemex.mescomptes.gedeo.oneprev.DaggerOnePrevComponent
import net.norvemex.mescomptes.main.AppComponentHolder

class RevenueSituationFragment : PasswordVerifyingActivity(), OnePrevViewComponent {

    @Inject
    lateinit var onePrevRevenueSituationViewModel: RevenueSituationViewModel

    private lateinit var stateListener: OnePrevView

    /**
     * This is assigned in onCreateView; renderState, the watchers and the observer all read it,
     * and none of them run before that assignment.
     */
    private var binding: RevenuBinding by viewBinding()

    companion object {
        fun create() = RevenueSituationFragment()
    }

    override fun onAttach(context: Context) {
        // This runs before super.onAttach, so the lateinit view model can be filled before
        // onViewCreated calls refresh on it.
        DaggerOnePrevComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .navigateToRevenueSituation(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RevenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh request comes before collection starts, and the watchers are attached after
        // the collector is launched.
        onePrevRevenueSituationViewModel.refresh()
        initObservers()
        setupInputListeners()

        trackScreen("Offres", "Offres/assurances/prevoyance/souscription/etape 1 revenus")
    }

    override fun injectView(listener: OnePrevView) {
        this.stateListener = listener
    }

    /**
     * Records the button tap and asks the listener to show a loader; the lateinit stateListener
     * must already be set by injectView.
     */
    private fun onContinueClick(view: View) {
        trackButton("Prevoyance etape1 revenus - continuer")
        stateListener.showLoader()
    }

    /**
     * Every emission rewrites the hints, the label, the visibilities and the button state. Text
     * fields are only set when their value is non-null, so a null leaves the text already in the
     * field unchanged.
     */
    private fun renderState(state: OnePrevRevenueViewState) {
        with(binding) {
            revenueProfessionalBonusInputEditText.setHint(R.string.revenue_situation_bonus_hint)
            revenueProfessionalLabel.setText(onePrevRevenueSituationViewModel.subtitleRes)
            monthRevenueProfessionalText.visibility = if (state.hasMonthRevenue) VISIBLE else GONE
            revenueProfessionalSubtitle.visibility = if (state.hideRevenueProfessionalSubtitle) VISIBLE else GONE
            monthBonusProfessionalBonusText.visibility = if (state.hasBonus) VISIBLE else GONE
            revenueProfessionalBonusLabel.visibility = if (state.hasBonus) VISIBLE else GONE
            revenueProfessionalBonusInputLayout.visibility = if (state.hasBonus) VISIBLE else GONE
            continueButton.isEnabled = state.isContinueButtonEnabled
            with(state.onePrevRevenueSituationDisplayModel) {
                // toInt drops any fraction; if the value is a Double of 2500.75, the field shows
                // "2500". Calling setText here fires the watcher on the same field, which sends
                // the value back to the view model.
                this.annualBonus?.toInt()?.let { revenueProfessionalBonusInputEditText.setText(it.toString()) }
                this.annualRevenue?.toInt()?.let { revenueProfessionalInputEditText.setText(it.toString()) }
                revenueProfessionalInputEditText.setHint(onePrevRevenueSituationViewModel.titleRes)
                // The integer is passed as the only format argument of the shared string resource;
                // the bonus line below uses the same resource.
                this.monthRevenue?.toInt()?.let { monthRevenueProfessionalText.text = getString(R.string.revenue_situation_months_revenue_or_bonus, it.toString()) }
                this.monthBonus?.toInt()?.let { monthBonusProfessionalBonusText.text = getString(R.string.revenue_situation_months_revenue_or_bonus, it.toString()) }
            }
        }
    }

    private fun setupInputListeners() {
        with(binding) {
            continueButton.setOnClickListener(::onContinueClick)

            revenueProfessionalInputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The whole current text is forwarded on each change; a null Editable would be
                    // sent as the string "null".
                    onePrevRevenueSituationViewModel.onAnnualRevenueChanged(s.toString())
                    // Moves the cursor to the end, e.g. to position 4 for "2500", including after
                    // renderState has replaced the text.
                    revenueProfessionalInputEditText.setSelection(s.toString().length)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            revenueProfessionalBonusInputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Same flow as the revenue field: forward the full text, then put the cursor
                    // at its end.
                    onePrevRevenueSituationViewModel.onAnnualBonusChanged(s.toString())
                    revenueProfessionalBonusInputEditText.setSelection(s.toString().length)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stays active while the view lifecycle is at least CREATED, so it
            // continues while the view is stopped and is cancelled only when the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                onePrevRevenueSituationViewModel.state.collect { state ->
                    when (state) {
                        is Ready -> {
                            // The container is made visible before rendering, so a form that was
                            // hidden in the initial state reappears with fresh values.
                            binding.revenueFragment.visibility = VISIBLE
                            renderState(state.data)
                        }

                        is RevenueSituationInitialState -> {
                            binding.revenueFragment.visibility = GONE
                        }
                    }
                }
            }
        }
    }
}
