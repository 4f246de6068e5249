/*
 * Displays the detail of one insurance contract, identified by the label and number in the launch
 * intent. onCreate injects a ContractDetailActions controller through Dagger, switches the
 * ViewFlipper to child 1 and submits the contract number on a background coroutine. Results come
 * back through the ContractDetailView callbacks showDetails and hideDetails, which move to the
 * main thread before touching views. Taps in the list arrive as CtaModel events and open follow-up
 * screens.
 */
package net.norvemex.mescomptes.aurore.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.aurore.contractdetail.ContractDetailViewHolder
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailActions
import fr.lorveto.aurore.contractdetail.infrastructure.ContractDetailView
import fr.lorveto.aurore.contractdetail.infrastructure.CtaModel
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.aurore.europassistance.EuropAssistanceActivity
import net.norvemex.mescomptes.aurore.mobileodisaster.MobileoDisasterActivity
import net.norvemex.mescomptes.databinding.AuroreDetail
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.R

class AuroreDetailActivity : GreenActivity(), ContractDetailView {

    companion object {
        /**
         * Keys are private to this class; callers fill them through createIntent.
         */
        private const val EXTRA_LABEL = "extra label"
        private const val EXTRA_NUMBER = "extra number"

        fun createIntent(context: Context, label: String, number: String): Intent =
            Intent(context, AuroreDetailActivity::class.java)
                .putExtra(EXTRA_LABEL, label)
                .putExtra(EXTRA_NUMBER, number)
    }

    /**
     * runOnBackground launches the submit, and runOnMain brings controller callbacks back to the
     * UI thread.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    /**
     * Lazy so that intent is read on first use in onCreate, not during construction before the
     * activity is attached; null when the extra is missing.
     */
    private val contractNumber: String? by lazy { intent.getStringExtra(EXTRA_NUMBER) }
    /**
     * Set by Dagger's inject in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: ContractDetailActions

    private lateinit var binding: AuroreDetail

    private val detailAdapter = DetailAdapter(this::onContractEvent)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must finish before controller.submit below, and it runs even before
        // super.onCreate. ContractDetailViewHolder wraps this activity as the view the controller
        // reports to.
        DaggerAuroreDetailComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .setContractDetailDependency(ContractDetailViewHolder(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = AuroreDetail.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)
        title = intent.getStringExtra(EXTRA_LABEL)

        // The title becomes part of the path: a label Habitation tracks "Assurances/detail
        // contrat/Habitation", and a missing label formats as "null".
        trackScreen("Assurances", String.format("Assurances/detail contrat/%s", title))

        // Copied to a local because a lazy property cannot be smart-cast to non-null inside the
        // lambda.
        val number = contractNumber
        if (number != null) {
            // Child 1 stays visible until showDetails switches to child 0.
            binding.viewFlipper.displayedChild = 1
            lifecycleSwitcher.runOnBackground { controller.submit(number) }
        } else {
            // Without a number no request is made, and the parent dialog is shown instead.
            super.showDialog()
        }
        // Attached in both branches, but the list only fills once showDetails passes items.
        binding.recyclerView.adapter = detailAdapter
    }

    /**
     * Null events fall into the empty branch and are ignored.
     */
    private fun onContractEvent(event: CtaModel?) {
        when (event) {
            is CtaModel.NoCta -> {
                startActivity(EuropAssistanceActivity.createIntent(this))
            }
            is CtaModel.DeclareMobileoDisaster -> {
                // A disabled disaster action shows an unavailable-feature error instead of
                // navigating.
                if (event.isEnabled) {
                    startActivity(MobileoDisasterActivity.createIntent(this))
                } else {
                    super.showError(ErrorDisplayModel(resources.getString(R.string.error_unavailable_feature)))
                }
            }
            null -> {}
        }
    }

    override fun showDetails(displayModels: List<DisplayItem>) {
        // The controller's work started on a background coroutine, so view updates are posted to
        // the main thread, and the adapter is filled before the flipper reveals child 0.
        lifecycleSwitcher.runOnMain {
            detailAdapter.setItems(displayModels)
            binding.viewFlipper.displayedChild = 0
        }
    }

    override fun hideDetails() {
        // The failure path ends on the same parent dialog as a missing contract number, also shown
        // on the main thread.
        lifecycleSwitcher.runOnMain { super.showDialog() }
    }
}
