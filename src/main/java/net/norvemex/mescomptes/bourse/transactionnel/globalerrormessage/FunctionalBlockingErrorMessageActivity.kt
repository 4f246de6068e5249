/*
 * Shows a functional error message with a toolbar title, and its only action closes the screen.
 * createIntent writes the "error_message" and "toolbar_title" extras, and the lazy properties read
 * them back on first use in onCreate. Starting the screen with an intent built some other way
 * works only if it carries both keys.
 */
package net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.ActivityBourseTransactionFunctionalBlockingErrorMessageBinding

class FunctionalBlockingErrorMessageActivity : GreenActivity() {
    companion object {
        /**
         * The extra keys must match the ones errorMessage and toolbarTitle read, or the screen
         * will not find its text.
         */
        fun createIntent(context: Context, errorMessage: String, toolbarTitle: String): Intent {
            return Intent(context, FunctionalBlockingErrorMessageActivity::class.java)
                .putExtra("error_message", errorMessage)
                .putExtra("toolbar_title", toolbarTitle)
        }
    }

    private lateinit var binding: ActivityBourseTransactionFunctionalBlockingErrorMessageBinding

    private val errorMessage by lazy {
        intent.requireStringExtra("error_message")
    }

    private val toolbarTitle by lazy {
        intent.requireStringExtra("toolbar_title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBourseTransactionFunctionalBlockingErrorMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.globalErrorMessageToolbar.toolbar)
        supportActionBar?.title = toolbarTitle

        binding.globalErrorMessageTextView.text = errorMessage
        // The button finishes without calling setResult, so a caller waiting for a result gets the
        // default RESULT_CANCELED.
        binding.globalErrorMessageButton.setOnClickListener {
            finish()
        }
    }
}
