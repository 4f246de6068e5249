/*
 * Entry screen of the flow that presents the feature and is tracked on every start, including when
 * the user comes back from the activation screen. The next button opens the activation screen on
 * top of this one, and the back image simply finishes this screen.
 */
package net.norvemex.mescomptes.papernest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.PapernestIntroductionBinding

class PapernestIntroductionActivity : GreenActivity() {

    private lateinit var binding: PapernestIntroductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PapernestIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.papernestBackImageView.setOnClickListener {
            onCloseClicked(it)
        }
        binding.papernestIntroductionNextButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    override fun onStart() {
        super.onStart()
        trackScreen("Papernest", "Papernest/presentation fonctionnalite/opportunites")
    }

    /**
     * Closes only this screen and returns the user to whatever launched it.
     */
    private fun onCloseClicked(view: View) = finish()

    /**
     * This screen stays underneath, so back from the activation screen returns here.
     */
    private fun onContinueClicked(view: View) = startActivity(PapernestActivationActivity.createIntent(this))

    companion object {
        fun createIntent(context: Context) = Intent(context, PapernestIntroductionActivity::class.java)
    }
}
