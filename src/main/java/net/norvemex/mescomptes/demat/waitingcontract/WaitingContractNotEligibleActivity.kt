/*
 * Full-screen notice with two exits: the close icon only finishes, and the contact button opens
 * ContactActivity and then finishes, so going back from the contact screen skips this notice.
 * createIntent puts no extras, so the layout is all this screen needs.
 */
package net.norvemex.mescomptes.demat.waitingcontract

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.databinding.WaitingContractNotEligibleBinding

class WaitingContractNotEligibleActivity: GreenActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, WaitingContractNotEligibleActivity::class.java)
        }
    }

    private lateinit var binding: WaitingContractNotEligibleBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WaitingContractNotEligibleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Close icon
        binding.closeImageView.setOnClickListener { finish() }
        // Contact us button
        binding.contactUsButton.setOnClickListener {
            startActivity(ContactActivity.createIntent(this))
            finish()
        }
    }
}
