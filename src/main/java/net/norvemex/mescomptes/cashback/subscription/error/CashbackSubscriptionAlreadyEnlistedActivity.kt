/*
 * Cashback error screen with a single done button that leads on to the cashback rubric screen.
 * onCreate inflates the view binding, sets it as the content view, wires the button to openRubric
 * and logs the screen under the Services category. Callers launch it only through createIntent,
 * which carries no extras.
 */
package net.norvemex.mescomptes.cashback.subscription.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.cashback.enlisted.rubric.CashbackRubricActivity
import net.norvemex.mescomptes.databinding.CashbackSubscriptionAlreadyEnlistedBinding

class CashbackSubscriptionAlreadyEnlistedActivity : GreenActivity() {

    lateinit var binding: CashbackSubscriptionAlreadyEnlistedBinding

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CashbackSubscriptionAlreadyEnlistedActivity::class.java)
        }
    }

    /**
     * Takes a View so a reference to it fits setOnClickListener.
     */
    fun openRubric(view: View) {
        startActivity(CashbackRubricActivity.createIntent(this))
        // Finishing drops this error screen from the back stack, so Back from the rubric does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CashbackSubscriptionAlreadyEnlistedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cashbackSubscriptionAlreadyEnlistedErrorDoneButton.setOnClickListener(::openRubric)
        trackScreen("Services", "Erreur cashback/deja active")
    }
}
