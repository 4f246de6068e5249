/*
 * Confirmation screen opened after a successful activation, tracked as a screen on every start.
 * The finish button and system back both call finishAffinity, which closes this activity and the
 * activities below it in the task that share its affinity, such as the consent screen.
 */
package net.norvemex.mescomptes.papernest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PapernestActivationConfirmationBinding

class PapernestActivationConfirmationActivity : GreenActivity() {

    private lateinit var binding: PapernestActivationConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PapernestActivationConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.papernestActivationFinishButton.setOnClickListener { onConfirmClicked(it) }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Papernest", "Papernest/presentation fonctionnalite/confirmation activation")
    }

    private fun onConfirmClicked(view: View) {
        finishAffinity()
    }

    /**
     * Does not call super, so the default back behaviour is replaced entirely by finishAffinity.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, PapernestActivationConfirmationActivity::class.java)
    }
}
