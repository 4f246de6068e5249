/*
 * Success screen shown once a renewed authentication for an external account has been confirmed.
 * onCreate takes the AggregationComponent from the app's scope manager, builds an
 * errors-confirmation sub-component around a ConfirmationModule wrapping this activity, and
 * attaches the activity so the presenter is injected. The confirm button and the back key both run
 * the presenter's confirm() on a background coroutine. showConfirmation, the ConfirmationView
 * callback, hops to the main thread to open home on the accounts item. onDestroy drops the
 * aggregation scope.
 */
package net.norvemex.mescomptes.aggregation.connection.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.aggregation.ConfirmationPresenter as ConfirmationModule
import fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationPresenter
import fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.databinding.AggregationErrorsConfirmationActivityBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class AggregationErrorsConfirmationActivity : GreenActivity(), ConfirmationView {

    private lateinit var binding: AggregationErrorsConfirmationActivityBinding

    /**
     * Filled in by the attach call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var controller: ConfirmationPresenter

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the listeners are bound, so controller is already
        // set when any click can use it.
        AppComponentHolder.component.scopeManager
            .get(AggregationComponent::class.java)
            .errorsConfirmationComponent(ConfirmationModule(this))
            .attach(this)

        super.onCreate(savedInstanceState)
        binding = AggregationErrorsConfirmationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()

        trackScreen("Agregation", "Agregation/compte externe/authentification renouvellement/confirmation authent reussie")
    }

    override fun onDestroy() {
        // Disposes the whole AggregationComponent fetched in onCreate, not only the sub-component
        // built from it.
        AppComponentHolder.component.scopeManager.disposeComponent(AggregationComponent::class.java)
        super.onDestroy()
    }

    private fun onConfirmClick(view: View) {
        coroutineSwitcher.runOnBackground { controller.confirm() }
    }

    private fun bindClickListeners() {
        binding.aggregationErrorsConfirmationButton.setOnClickListener(this::onConfirmClick)
    }

    /**
     * super is not called, so back does not close the screen; it confirms exactly like the button.
     */
    override fun onBackPressed() {
        coroutineSwitcher.runOnBackground { controller.confirm() }
    }

    override fun showConfirmation() {
        // Navigation is forced onto the main thread because this callback can be reached from the
        // background confirm() work.
        coroutineSwitcher.runOnMain {
            startActivity(loginFactory.getHomeIntentForItem(this@AggregationErrorsConfirmationActivity, DrawerMenuItem.ACCOUNTS, null))
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, AggregationErrorsConfirmationActivity::class.java)
    }
}
