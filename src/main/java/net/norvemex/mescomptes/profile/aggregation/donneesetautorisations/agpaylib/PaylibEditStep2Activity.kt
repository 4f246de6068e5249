/*
 * Confirmation screen that ends the edit flow: it records a screen view for tracking and closes
 * itself when the terminate button is tapped.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib

import android.content.Context
import android.content.Intent
import android.os.Bundle

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PaylibEditStep2Binding

class PaylibEditStep2Activity : GreenActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context): Intent = Intent(context, PaylibEditStep2Activity::class.java)
    }

    lateinit var binding: PaylibEditStep2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaylibEditStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen(
            "Parametres",
            "Parametres/partage des donnees/modification service/etape 2 confirmation"
        )
        // finish closes only this activity, and no result is set for the caller.
        binding.terminateButton.setOnClickListener { finish() }
    }

}
