/*
 * Shows the confirmation step of the revocation, reached from the first step, which finishes
 * itself when it starts this one. It inflates its layout, wires the finish button and records a
 * page view, with no injection or background work.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.RevocationStep2Binding

class AgPaylibRevocationStep2Activity : GreenActivity() {

    private lateinit var binding: RevocationStep2Binding
    private val lifecycleSwitcher: LifecycleCoroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.forActivity(this)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RevocationStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setConfirmButton()
        trackPage()
    }

    private fun setConfirmButton() {
        // Closing here returns to whatever screen sat below the first step, since that step has
        // already finished itself.
        binding.finishSuccessButton.setOnClickListener {
            finish()
        }
    }

    private fun trackPage() {
        trackScreen(
            "Parametres",
            "Parametres/partage des donnees/revocation service/etape 2 confirmation"
        )
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AgPaylibRevocationStep2Activity::class.java)
        }
    }

}
