/*
 * Shows a static page of extra insurance information, built from its layout binding. createIntent
 * builds the Intent that opens it, and the close icon finishes the activity, returning to
 * whichever screen launched it.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.InsuranceMoreInformationBinding

class PersonalLoanInsuranceInformationActivity : GreenActivity() {

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, PersonalLoanInsuranceInformationActivity::class.java)
    }

    private lateinit var binding: InsuranceMoreInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InsuranceMoreInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
    }

    private fun setupListeners() {
        // This is a method reference, so onBackClick must keep the View parameter that
        // OnClickListener passes.
        binding.closeImageView.setOnClickListener(::onBackClick )
    }

    private fun onBackClick(view: View) {
        finish()
    }

}
