/*
 * Shows a modal screen that displays a loan amount taken from the launching intent and offers
 * three actions: close, simulate a loan, or discover loans. Callers build the launch intent with
 * createIntent, which stores the amount under the same extra key that loanAmount reads back.
 * onCreate inflates the binding, sets the content view and reports the screen before bindViews
 * runs, because bindViews needs binding to be set. Each handler reports its button and finishes
 * the activity, and the two loan handlers then open a route path through RouterActivity.
 */
package net.norvemex.mescomptes.celebrus.pokamodal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CelebrusPokaModalBinding
import net.norvemex.mescomptes.deeplink.RouterActivity

class CelebrusPokaModalActivity : GreenActivity() {
    private lateinit var binding: CelebrusPokaModalBinding
    /**
     * The value is read on first use, in bindViews, so the intent is already available; a missing
     * or null extra becomes an empty string.
     */
    private val loanAmount by lazy { intent.getStringExtra("PARAM#1") ?: "" }

    companion object {
        /**
         * A null loanAmount is stored as a null extra, which loanAmount later reads back as an
         * empty string.
         */
        fun createIntent(context: Context, loanAmount: String?): Intent {
            return Intent(context, CelebrusPokaModalActivity::class.java).apply {
                putExtra("PARAM#1", loanAmount)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        trackButton("Credit conso - modale poka - fermeture")
        finish()
    }

    private fun onSimulateLoanClicked(v: View) {
        trackButton("Credit conso - modale poka - simuler pret")
        // finish() does not return early, so the route activity is still started from this context
        // once the modal is marked to close.
        finish()
        startActivity(RouterActivity.newIntentWithUrl(this, "/fr/souscription/credits/parcours-ppi"))
    }

    private fun onDiscoverLoanClicked(view: View) {
        trackButton("Credit conso - modale poka - decouvrir pret")
        finish()
        startActivity(RouterActivity.newIntentWithUrl(this, "/fr/emprunter/credits-consommation"))
    }

    private fun bindViews() {
        binding.celebrusPokaModalAmountTextView.text = getString(R.string.celebrus_poka_modal_situation_amount, loanAmount)
        binding.celebrusPokaModalDiscoverLoanTextView.underlineText()

        // Each handler takes a View so it matches the click listener signature; the view argument
        // itself is unused.
        binding.celebrusPokaModalCrossButton.setOnClickListener(::onCloseClicked)
        binding.celebrusPokaModalSimulateLoanButton.setOnClickListener(::onSimulateLoanClicked)
        binding.celebrusPokaModalDiscoverLoanTextView.setOnClickListener(::onDiscoverLoanClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CelebrusPokaModalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen("Offres", "Credit conso/modale poka")

        bindViews()
    }
}
