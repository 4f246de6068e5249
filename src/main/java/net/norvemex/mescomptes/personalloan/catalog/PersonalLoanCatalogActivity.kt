/*
 * Shows a catalog of personal loans, checks eligibility for the chosen loan purpose, and opens one
 * of two follow-up screens depending on the result. onCreate binds the injected controllers, shows
 * a loading spinner and loads the catalog on a background context. The catalog and eligibility
 * results come back through the view methods (showLoans, showError, showEligible,
 * showNotEligible), and each of these switches to the main context before touching views. A view
 * flipper switches between the spinner and the scrolling list. An item with a single purpose goes
 * straight to the eligibility check, while an item with several purposes first opens a bottom
 * sheet so one can be picked.
 */
package net.norvemex.mescomptes.personalloan.catalog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lorveto.personalloan.catalog.CatalogScreen
import fr.lorveto.personalloan.catalog.infrastructure.CatalogInteractorAdapter
import fr.lorveto.personalloan.catalog.infrastructure.CatalogView
import fr.lorveto.personalloan.catalog.infrastructure.CatalogItem
import fr.lorveto.personalloan.eligibility.EligibilityViewHolder
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityController
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.exhaustive
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanBottomSheetBinding
import net.norvemex.mescomptes.databinding.PersonalLoanCatalogBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.personalloan.PersonalLoanRootComponent
import net.norvemex.mescomptes.personalloan.catalog.adapter.CatalogListAdapter
import net.norvemex.mescomptes.personalloan.catalog.adapter.PurposeAdapter
import net.norvemex.mescomptes.personalloan.getpoka.PersonalLoanPokaAmountActivity
import net.norvemex.mescomptes.personalloan.nonpoka.amount.PersonalLoanNonPokaSimulatorActivity

class PersonalLoanCatalogActivity : GreenActivity(), CatalogView, EligibilityView {

    /**
     * Set by the bind(this) call in onCreate. Because it is lateinit, reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: CatalogInteractorAdapter

    @Inject
    lateinit var eligibilityCheckController: EligibilityController

    /**
     * Tied to this activity's lifecycle. Work is started with runOnBackground, and view changes
     * are made inside runOnMain.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)
    /**
     * Assigned in onCreate. Every flipper and recycler access assumes onCreate has already run.
     */
    private lateinit var binding: PersonalLoanCatalogBinding

    /**
     * Built at construction, before binding exists, and attached later by setupRecyclerView. A tap
     * on a row calls chooseLoan with that row's item.
     */
    private val adapter = CatalogListAdapter(this, ::chooseLoan)

    @SuppressLint("InflateParams")
    fun showChooserSheet(item: CatalogItem.MultipleChoice) {
        // A clicked position maps back to its purpose through getItem on this same adapter.
        val purposeAdapter = PurposeAdapter(item.purposes)
        val view = PersonalLoanBottomSheetBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)

        dialog.setContentView(view.root)

        view.listView.adapter = purposeAdapter
        // Choosing a purpose starts the eligibility check, then dismisses the sheet. The result
        // arrives through showEligible or showNotEligible.
        view.listView.setOnItemClickListener { _, _, position, _ ->
            val clickedPurpose = purposeAdapter.getItem(position)
            // The label is tracked first, so a tap on "Auto" records "Credit conso - Auto" before
            // the check starts.
            trackButton("Credit conso - ${clickedPurpose.label}")
            checkEligibility(clickedPurpose.id)
            // The check is already queued on the background context by the time the sheet closes.
            dialog.dismiss()
        }

        // If the bottom sheet frame is not found, the cast yields null and the sheet keeps its
        // default state.
        dialog.setOnShowListener {
            // On tablets the sheet opens fully expanded
            if (deviceManager.isTablet) {
                (dialog.findViewById(R.id.design_bottom_sheet) as FrameLayout?)?.let {
                    val bottomSheetBehavior = BottomSheetBehavior.from(it)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        dialog.show()
        // The label ends the tracked path, so an item labelled "Travaux" gives ".../popin choix
        // Travaux".
        trackScreen(
            "Offres et simulateurs",
            "Offres et simulateurs/credit conso/projet de pret/popin choix ${item.label}"
        )
    }

    /**
     * Any dialog dismissal handled by this override also finishes the activity, which leaves this
     * screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding happens before the rest of onCreate, so controller and
        // eligibilityCheckController are set before loadCatalog or any click can reach them. Both
        // screen wrappers hold this activity as their view.
        AppComponentHolder.component
            .scopeManager
            .get(PersonalLoanRootComponent::class.java)
            .createCatalogModule(CatalogScreen(this), EligibilityViewHolder(this))
            .bind(this)
        super.onCreate(savedInstanceState)
        binding = PersonalLoanCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        setupRecyclerView()
        // The spinner stays visible until showLoans or showError flips the view back to the list.
        binding.personalLoanViewFlipper.displayedChild =
                binding.personalLoanViewFlipper.indexOfChild(binding.loadingProgressBar)

        // The catalog loads off the main thread, and its outcome is shown through showLoans or
        // showError.
        coroutineContextSwitcher.runOnBackground {
            controller.loadCatalog()
        }

        trackScreen(
            "Offres et simulateurs",
            "Offres et simulateurs/credit conso/projet de pret"
        )
    }

    /**
     * The list is restored behind the new screen, so coming back shows the catalog instead of the
     * spinner left by checkEligibility.
     */
    override fun showNotEligible() {
        coroutineContextSwitcher.runOnMain {
            startActivity(PersonalLoanNonPokaSimulatorActivity.createIntent(this@PersonalLoanCatalogActivity))
            binding.personalLoanViewFlipper.displayedChild =
                binding.personalLoanViewFlipper.indexOfChild(binding.personalLoanCatalogScrollView)
        }
    }

    /**
     * Same as showNotEligible, but this opens the amount screen.
     */
    override fun showEligible() {
        coroutineContextSwitcher.runOnMain {
            startActivity(PersonalLoanPokaAmountActivity.createIntent(this@PersonalLoanCatalogActivity))
            binding.personalLoanViewFlipper.displayedChild =
                binding.personalLoanViewFlipper.indexOfChild(binding.personalLoanCatalogScrollView)
        }
    }

    /**
     * The adapter's items are set from the given list, and then the list view replaces the
     * spinner.
     */
    override fun showLoans(loans: List<CatalogItem>) {
        coroutineContextSwitcher.runOnMain {
            adapter.setItems(loans)
            binding.personalLoanViewFlipper.displayedChild =
                binding.personalLoanViewFlipper.indexOfChild(binding.personalLoanCatalogScrollView)
        }
    }

    /**
     * The list is shown before the dialog appears. Closing the dialog goes through dismissDialog.
     */
    override fun showError() {
        coroutineContextSwitcher.runOnMain {
            binding.personalLoanViewFlipper.displayedChild =
                binding.personalLoanViewFlipper.indexOfChild(binding.personalLoanCatalogScrollView)
            super.showDialog()
        }
    }

    private fun setupRecyclerView() {
        binding.personalLoanRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.personalLoanRecyclerView.setAdapter(adapter)
    }

    private fun chooseLoan(item: CatalogItem) {
        trackButton("Credit conso - ${item.label}")
        // exhaustive makes the when an expression, so adding a new CatalogItem subtype
        // fails to compile until it is handled here.
        when (item) {
            is CatalogItem.SingleChoice -> checkEligibility(item.purposeId)
            is CatalogItem.MultipleChoice -> showChooserSheet(item)
        }.exhaustive
    }

    private fun checkEligibility(purposeId: String) {
        // The spinner covers the list until showEligible or showNotEligible flips the view back.
        binding.personalLoanViewFlipper.displayedChild =
                binding.personalLoanViewFlipper.indexOfChild(binding.loadingProgressBar)
        coroutineContextSwitcher.runOnBackground {
            eligibilityCheckController.checkEligibility(purposeId)
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PersonalLoanCatalogActivity::class.java)
        }
    }
}
