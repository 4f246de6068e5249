/*
 * Shows a keypass validation error screen that offers validation by SMS code and displays the
 * phone number passed in the intent. Confirming finishes with 3700. The close icon and the back
 * key both finish with 3654, and every exit goes through finishWithResult. The number comes from
 * the "extra_phonenumber" extra that createIntent sets, so the activity must be started with that
 * key. The extra is first read in onCreate.
 */
package net.norvemex.mescomptes.demat.waitingcontract.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ContractSignKeypassErrorBinding

class ContractSignKeyPassErrorActivity : GreenActivity() {

    lateinit var binding: ContractSignKeypassErrorBinding

    /**
     * Lazy, so the extra is not read until onCreate needs it, by which point the launching intent
     * is attached.
     */
    val phoneNumber by lazy { intent.requireStringExtra("extra_phonenumber") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContractSignKeypassErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbarInclude.toolbar)

        // The phone number fills the format argument of the localized message; this is the first
        // access to the lazy property.
        binding.errorInstructionsWithNumberTextView.text = getString(
            R.string.keypass_validation_error_otp_sms,
            phoneNumber
        )
        // Confirming returns 3700, which the caller can tell apart from the 3654 shared by both
        // dismissal paths.
        binding.validateWithOtpSmsButton.setOnClickListener(::onConfirmClick)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)

        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_button))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finishWithResult(3654)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onConfirmClick(view: View) {
        finishWithResult(3700)
    }

    /**
     * Skipping super keeps the explicit 3654 result instead of letting the default back handling
     * finish with a canceled result.
     */
    override fun onBackPressed() {
        finishWithResult(3654)
    }

    /**
     * setResult must run before finish for the code to reach the caller.
     */
    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    companion object {

        fun createIntent(context: Context, phoneNumber: String): Intent =
            Intent(context, ContractSignKeyPassErrorActivity::class.java)
                .putExtra("extra_phonenumber", phoneNumber)
    }
}
