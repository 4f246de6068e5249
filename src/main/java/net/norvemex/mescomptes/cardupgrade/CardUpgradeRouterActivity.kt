/*
 * Routes the user into the card upgrade flow. The activity shows a loader, asks the injected
 * initialisation handler to refresh on a background coroutine, then waits for the handler to call
 * back through the InitialisationScreen methods. Each outcome callback switches to the main
 * thread, launches the matching card upgrade screen and finishes, so the router does not stay in
 * the back stack. The general error instead shows a dialog over the loader.
 */
package net.norvemex.mescomptes.cardupgrade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.cardupgrade.initialisation.InitialisationViewHolder
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

class CardUpgradeRouterActivity : GreenActivity(), InitialisationScreen {

    /**
     * Set by the inject call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cardUpgradeInitialisationController: InitialisationActionHandler

    /**
     * Tied to this activity's lifecycle, it starts the background refresh and brings every screen
     * callback back to the main thread, where activities and dialogs must be started.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, CardUpgradeRouterActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the activity is created
        AppComponentHolder.component.getScopeManager().get(CardUpgradeFactory::class.java)
            .provideInitialisationPresenter(InitialisationViewHolder(this))
            .inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.simple_loader_activity)
        coroutineSwitcher.runOnBackground {
            cardUpgradeInitialisationController.refresh()
        }
    }

    override fun displayMakingInProgressError() {
        coroutineSwitcher.runOnMain {
            startActivity(CardUpgradeMakingInProgressActivity.createIntent(this@CardUpgradeRouterActivity))
            finish()
        }
    }

    override fun displayChooseCard() {
        coroutineSwitcher.runOnMain {
            startActivity(CardUpgradeActivity.createIntent(this@CardUpgradeRouterActivity))
            finish()
        }

    }

    override fun displayInfiniteOnlyError() {
        coroutineSwitcher.runOnMain {
            startActivity(CardUpgradeInfiniteOnlyActivity.createIntent(this@CardUpgradeRouterActivity))
            finish()
        }

    }

    override fun displayCollectiveEspritLibreError() {
        coroutineSwitcher.runOnMain {
            startActivity(CardUpgradeCollectiveEspritLibreActivity.createIntent(this@CardUpgradeRouterActivity))
            finish()
        }

    }

    override fun displayWaitingForSignature() {
        coroutineSwitcher.runOnMain {
            startActivity(CardUpgradeWaitingForSignatureActivity.createIntent(this@CardUpgradeRouterActivity))
            finish()
        }
    }

    /**
     * The message may be null and is forwarded unchanged to the counsellor screen.
     */
    override fun displayIneligibleCardsError(message: String?) {
        coroutineSwitcher.runOnMain {
            startActivity(CardUpgradeContactCounsellorActivity.createIntent(this@CardUpgradeRouterActivity, message))
            finish()
        }
    }

    /**
     * Unlike the other outcomes this does not finish, so the user stays on the loader screen
     * behind the dialog.
     */
    override fun displayGeneralError() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
        }
    }
}
