/*
 * Shows the last screen of the subscription flow and runs its confirm step. onCreate takes the
 * shared DematSubscriptionComponent2 from the app's scope manager, injects the controller and the
 * scope manager, and wires the finish button so that it calls controller.confirm() on a background
 * coroutine. Results arrive through the ConfirmationView callbacks. These switch to the main
 * thread, stop the button spinner, and then either open the subscription home or show a blocking
 * error dialog. Both outcomes dispose the shared component, which ends the flow's scope.
 */
package net.norvemex.mescomptes.demat.subscription.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.demat.subscription.confirmation.ConfirmationViewHolder
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationController
import fr.lorveto.demat.subscription.confirmation.infrastructure.ConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.DematSubscriptionConfirmationBinding
import net.norvemex.mescomptes.demat.subscription.DematSubscriptionComponent2
import net.norvemex.mescomptes.demat.subscription.home.DematSubscriptionHomeActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class DematSubscriptionConfirmationActivity : GreenActivity(), ConfirmationView {

    /**
     * Built from this activity when the object is constructed. It runs the background confirm call
     * and the main-thread result handling.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    private lateinit var binding: DematSubscriptionConfirmationBinding

    @Inject
    lateinit var controller: ConfirmationController

    @Inject
    lateinit var scopeManager: ScopeManager

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection is done before super.onCreate, so the lateinit controller and scopeManager are
        // already assigned when the rest of this method reads them.
        val component = AppComponentHolder.component.scopeManager
            .get(DematSubscriptionComponent2::class.java)
            .createConfirmationComponent(ConfirmationViewHolder(this))

        component.injectConfirmationActivity(this)

        super.onCreate(savedInstanceState)

        binding = DematSubscriptionConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            finishButton.setOnClickListener {
                // The spinner stays on until showSuccess or showError stops it.
                finishButton.startLoading()
                coroutineSwitcher.runOnBackground {
                    controller.confirm()
                }
            }
        }
    }

    private fun closeScope() {
        // Releases the component stored under the DematSubscriptionComponent2 key, which is the
        // same key onCreate used to fetch it.
        scopeManager.disposeComponent(DematSubscriptionComponent2::class.java)
    }

    override fun showSuccess() {
        coroutineSwitcher.runOnMain {
            binding.finishButton.stopLoading()

            // On success the home screen opens and the scope closes, but this activity is not
            // finished.
            startActivity(DematSubscriptionHomeActivity.createIntent(this@DematSubscriptionConfirmationActivity))
            closeScope()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.finishButton.stopLoading()
            trackError(errorDisplayModel)

            AlertDialog.Builder(this@DematSubscriptionConfirmationActivity)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog cannot be cancelled, so the OK button is its only exit. Only then
                    // is the scope disposed, the accounts-and-cards home item opened and this
                    // screen finished.
                    closeScope()
                    startActivity(
                        loginFactory.getHomeIntentForItem(
                            this@DematSubscriptionConfirmationActivity,
                            DrawerMenuItem.ACCOUNTS_AND_CARDS,
                            null
                        )
                    )
                    finish()
                }
                .show()
        }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, DematSubscriptionConfirmationActivity::class.java)
        }
    }
}
