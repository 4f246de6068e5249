/*
 * Shows a pop-up screen with three actions. The close icon and the underlined close text both
 * behave like the back button. The validate button opens PhoneNumberRouterActivity and then closes
 * this screen.
 */
package net.norvemex.mescomptes.authentication

import android.os.Bundle
import android.view.View
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.AnrPopUpBinding
import net.norvemex.mescomptes.phonenumber.verification.PhoneNumberRouterActivity

class AnrPopUpActivity : GreenActivity() {

    companion object

    private lateinit var binding: AnrPopUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnrPopUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeImageView.setOnClickListener(::onBackButtonClick)
        binding.validateButton.setOnClickListener(::openPhoneNumberRouter)
        binding.closeTextView.setOnClickListener(::onCloseTextClick)
        binding.closeTextView.underlineText()
    }

    private fun onBackButtonClick(@Suppress("UNUSED_PARAMETER") view: View?) = onBackPressed()

    private fun openPhoneNumberRouter(@Suppress("UNUSED_PARAMETER") view: View?) {
        startActivity(PhoneNumberRouterActivity.createIntent(this))
        // Finishing after the start takes the pop-up off the back stack, so going back from the
        // router skips it.
        finish()
    }

    private fun onCloseTextClick(@Suppress("UNUSED_PARAMETER") view: View) = onBackPressed()
}
