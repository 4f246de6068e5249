/*
 * Shows the pending and signed cosignatories of a sign process. onCreate injects the controller,
 * shows the flipper's first child and asks the controller, on a background coroutine, to load the
 * cosignatories. The controller answers through the CosignatoriesView callbacks. Each callback
 * switches to the main thread, flips to the second child, and either rebuilds one of two linear
 * layouts with one cell per view model or opens an error dialog.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.econsentement.cosignatories.CosignatoriesViewHolder
import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesController
import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesView
import fr.lorveto.econsentement.cosignatories.infrastructure.SignProcessPendingCosignatoriesViewModel
import fr.lorveto.econsentement.cosignatories.infrastructure.SignProcessSignedCosignatoriesViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.EconsentementSignProcessCosignatoriesBinding
import net.norvemex.mescomptes.demat.waitingcontract.signprocess.SignProcessComponentFactory
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The sign process cosignatories activity.
 */
class SignProcessCosignatoriesActivity : GreenActivity(), CosignatoriesView {
    /**
     * Assigned by the inject call in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: CosignatoriesController
    private lateinit var binding: EconsentementSignProcessCosignatoriesBinding
    /**
     * Created with this activity when the activity is constructed, and used to move work between
     * background and main contexts.
     */
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so controller is set before any later step uses it.
        // CosignatoriesViewHolder wraps this activity, which implements CosignatoriesView.
        AppComponentHolder.component.scopeManager.get(SignProcessComponentFactory::class.java).createCosignatoriesComponent(CosignatoriesViewHolder(this)).inject(this)
        super.onCreate(savedInstanceState)
        binding = EconsentementSignProcessCosignatoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.appbarLayout.toolbar
        setupToolbar(toolbar)
        binding.appbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        // The first child stays visible until a show callback switches to child 1.
        binding.viewFlipper.displayedChild = 0
        trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/liste cosignataires")
        // Loading is kept off the main thread; results come back only through the show callbacks
        // below.
        coroutineSwitcher.runOnBackground { controller.loadCosignatories() }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // Callbacks may arrive from the background coroutine, so the dialog is posted to the main
        // thread.
        coroutineSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }
    }

    override fun showPendingCosignatories(pendingCosignatoriesViewModels: SignProcessPendingCosignatoriesViewModel) {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
            // Clearing first makes a repeated callback replace the list instead of appending
            // duplicate cells.
            binding.pendingCosignatoriesLinearLayout.removeAllViews()
            for (cosignatory in pendingCosignatoriesViewModels.cosignatories) {
                // A fresh holder is made per view model; only its root view is kept, added to the
                // layout.
                val holder = PendingCosignatoryViewHolder.create(binding.pendingCosignatoriesLinearLayout).bind(cosignatory)
                binding.pendingCosignatoriesLinearLayout.addView(holder.binding.root)
            }
            binding.pendingCosignatoriesLabelTextView.text = pendingCosignatoriesViewModels.listLabel
        }
    }

    override fun showSignedCosignatories(signedCosignatoryViewModels: SignProcessSignedCosignatoriesViewModel) {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
            // Same rebuild as the pending list, so an empty cosignatories list leaves this layout
            // empty with only the label set.
            binding.signedCosignatoriesLinearLayout.removeAllViews()
            for (cosignatory in signedCosignatoryViewModels.cosignatories) {
                val holder = SignedCosignatoryViewHolder.create(binding.signedCosignatoriesLinearLayout).bind(cosignatory)
                binding.signedCosignatoriesLinearLayout.addView(holder.binding.root)
            }
            binding.signedCosignatoriesLabelTextView.text = signedCosignatoryViewModels.listLabel
        }
    }

    companion object {
        /**
         * The intent carries no extras, since the data comes from the injected controller.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SignProcessCosignatoriesActivity::class.java)
        }
    }
}
