/*
 * Screen shown while a card upgrade signature is processed. onCreate attaches the presenter, sets
 * the waiting layout, logs the screen and runs the controller through the background side of the
 * switcher. The controller reports back through the SignatureView callbacks, and each callback
 * switches to the main side before touching UI. One callback shows a timeout dialog, one returns
 * RESULT_OK and one shows an error dialog.
 */
package net.norvemex.mescomptes.cardupgrade.signature

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import fr.lorveto.cardupgrade.signature.CardUpgradeSignatureHolder
import fr.lorveto.cardupgrade.signature.infrastructure.SignatureStarter
import fr.lorveto.cardupgrade.signature.infrastructure.SignatureView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.databinding.CardUpgradeValidationWaitingBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class CardUpgradeSignatureActivity : GreenActivity(), SignatureView {

    /**
     * Moves controller.start() off the main side and brings every SignatureView callback back onto
     * it.
     */
    val coroutineSwitcher =
        LifecycleCoroutineContextSwitcher.factory.create(this)

    lateinit var binding: CardUpgradeValidationWaitingBinding

    /**
     * Not assigned in this class, so it must be set before onCreate reaches controller.start(), or
     * accessing it throws UninitializedPropertyAccessException.
     */
    lateinit var controller: SignatureStarter

    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        // Dismissing a dialog through this override also finishes this activity and every activity
        // below it in the same task.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject the dependencies before the activity is created
        AppComponentHolder.component
            .getScopeManager().get(CardUpgradeFactory::class.java)
            .provideSignaturePresenter(CardUpgradeSignatureHolder(this)).attachTo(this)
        super.onCreate(savedInstanceState)
        binding = CardUpgradeValidationWaitingBinding.inflate(getLayoutInflater())
        binding.let { this.setContentView(it.getRoot()) }
        trackScreen(
            "Carte",
            "Comptes et cartes/mes cartes/carte/meg/analyse en cours"
        )
        coroutineSwitcher.runOnBackground { controller.start() }
    }

    override fun showProgress() {
        coroutineSwitcher.runOnMain {
            trackScreen(
                "Carte",
                "Comptes et cartes/mes cartes/carte/meg/erreur delai expire"
            )
            AlertDialog.Builder(this@CardUpgradeSignatureActivity).setTitle(R.string.card_upgrade_validation_waiting_timeout_title)
                .setMessage(R.string.card_upgrade_validation_waiting_timeout_message)
                .setPositiveButton(
                    android.R.string.ok
                ) { dialog: DialogInterface?, which: Int ->
                    finishAffinity()
                    // finishAffinity runs first, so the dashboard intent starts after this task's
                    // activities have been told to finish.
                    startActivity(
                        loginFactory.getHomeIntentForItem(
                            this@CardUpgradeSignatureActivity,
                            DrawerMenuItem.DASHBOARD,
                            null
                        )
                    )
                }
                .setCancelable(false).show()
        }
    }

    override fun navigateNext() {
        coroutineSwitcher.runOnMain {
            // Gives RESULT_OK to whichever activity started this one for a result.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun showErrorMessage() {
        coroutineSwitcher.runOnMain {
            trackScreen(
                "Carte",
                "Comptes et cartes/mes cartes/carte/meg/erreur pb contrat"
            )
            // The qualifier calls GreenActivity's showDialog directly, not any override in this
            // class.
            super@CardUpgradeSignatureActivity.showDialog()
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                CardUpgradeSignatureActivity::class.java
            )
        }
    }
}
