/*
 * Shows or hides a cashback banner based on a consent check, and offers an SMS invitation link. On
 * construction it gets CashbackModules from the app scope manager, registers a new
 * OneTrustController built around this view, and attaches this view to the result. It then runs
 * checkConsent in the background, and the controller answers through hideBanner or showBanner.
 * Those two switch to the main thread before touching views. Closing the banner goes through a
 * confirmation dialog whose positive button calls controller.dismiss.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.cashback.enlisted.rubric.onetrust.OneTrustController
import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustActions
import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustView
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.coroutines.CoroutineSwitcher
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cashback.CashbackModules
import net.norvemex.mescomptes.cashback.subscription.summary.ActivationCompanion
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.databinding.CashbackRubricOneTrustBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * View for the OneTrust by Cashback banners
 */
class OneTrustSectionController (
    private val context: Context,
    private val binding: CashbackRubricOneTrustBinding,
    private val threadManager: CoroutineSwitcher,
    private val analytics: AnalyticsTracker2
) : OneTrustView {

    /**
     * Assigned from outside this class. It is read by the background consent check and by the hide
     * dialog, so it must be set before either runs, or the lateinit access throws.
     */
    lateinit var controller: OneTrustActions

    init {
        // Inside with, `this` is the CashbackModules instance, so the qualified this@ form is
        // needed to pass this view to the OneTrustController and to attachView.
        with(AppComponentHolder.component.getScopeManager().get(CashbackModules::class.java)) {
            provideOneTrust(
                OneTrustController(this@OneTrustSectionController)
            ).attachView(this@OneTrustSectionController)
        }

        // Runs after the attach step, so the controller's reply can reach a view that is already
        // registered.
        threadManager.runOnBackground { controller.checkConsent() }
        // The link opens the SMS invitation; the tracker used is the shared one on
        // MainWidgetViewHolder, not the analytics passed in.
        binding.link.setOnClickListener(this::onSendSmsClicked)
    }

    private fun onSendSmsClicked(view: View) {

        MainWidgetViewHolder.analyticsTracker
            .trackButton("Cashback accueil - envoyer un lien par sms")

        ActivationCompanion.navigateToActivationSms(context)
    }

    /**
     * This is wired only once showBanner has run. Confirming calls controller.dismiss. Cancelling,
     * or tapping outside because the dialog is cancelable, only closes the dialog and leaves the
     * banner visible.
     */
    private fun showHideDialog(view: View) {
        AlertDialog.Builder(context)
            .setTitle(R.string.cashback_rubric_onetrust_hide_title)
            .setMessage(R.string.cashback_rubric_onetrust_hide_message)
            .setPositiveButton(R.string.cashback_rubric_onetrust_hide_button) { _, _ -> controller.dismiss() }
            .setNegativeButton(R.string.cashback_rubric_onetrust_hide_cancel_button) { dialog, _ -> dialog.dismiss() }
            .setCancelable(true)
            .show()
    }

    override fun hideBanner() {
        // Needed because the controller may call this from the background task started in init.
        threadManager.runOnMain {
            binding.root.visibility = View.GONE
        }
    }

    override fun showBanner() {
        threadManager.runOnMain {
            binding.root.visibility = View.VISIBLE
            // Each showBanner call sets this listener again, replacing the earlier one.
            binding.closeImage.setOnClickListener(this@OneTrustSectionController::showHideDialog)
        }
    }
}
