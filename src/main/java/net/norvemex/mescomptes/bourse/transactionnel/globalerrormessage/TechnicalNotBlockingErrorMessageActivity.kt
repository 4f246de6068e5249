/*
 * Shows a technical error screen and tells the caller how it was left through the result code. The
 * button sets 3723. Back and toolbar up navigation both go through onBackPressed and set 3789. The
 * toolbar title comes from the "toolbar_title" extra that createIntent writes.
 */
package net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.BourseTransactionErrorMessageBinding

class TechnicalNotBlockingErrorMessageActivity : GreenActivity() {
    companion object {
        fun createIntent(context: Context, toolbarTitle: String): Intent {
            return Intent(context, TechnicalNotBlockingErrorMessageActivity::class.java)
                .putExtra("toolbar_title", toolbarTitle)
        }
    }

    private lateinit var binding: BourseTransactionErrorMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BourseTransactionErrorMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.title = intent.getStringExtra("toolbar_title")

        binding.errorMessageButton.setOnClickListener {
            // This code is separate from the back code, so the caller can tell a button press
            // apart from leaving the screen.
            setResult(3723)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends up navigation through onBackPressed so that it sets the same result code as the
        // back button.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Sets the result before finish so that it is delivered to the calling activity.
        setResult(3789)
        finish()
    }
}
