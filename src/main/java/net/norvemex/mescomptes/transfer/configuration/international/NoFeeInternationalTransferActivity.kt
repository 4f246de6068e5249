/*
 * Shows an information screen and records a screen view under the transfers category. The screen
 * closes when the user taps either the cross icon or the understood button. It never calls
 * setResult, so the caller always gets RESULT_CANCELED.
 */
package net.norvemex.mescomptes.transfer.configuration.international

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.NoFeeInternationalTransferBinding

class NoFeeInternationalTransferActivity : GreenActivity() {

    companion object {
        /**
         * Returns an explicit intent with no extras.
         */
        fun createIntent(context: Activity): Intent {
            return Intent(context, NoFeeInternationalTransferActivity::class.java)
        }
    }

    private lateinit var binding: NoFeeInternationalTransferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the listeners below are attached, because reading the
        // lateinit field earlier throws.
        binding = NoFeeInternationalTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.crossImageView.setOnClickListener(this::onCloseClicked)
        binding.understoodButton.setOnClickListener(this::onDismissClicked)

        trackScreen(
            "Virements",
            "Virements/nouveau virement/international/explications frais envoi"
        )
    }

    /**
     * Both handlers only finish, so closing and dismissing behave the same for the caller.
     */
    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onDismissClicked(view: View) {
        finish()
    }
}
