/*
 * Shows an error message under a toolbar title. Both values come from the intent extras
 * "error_message" and "toolbar_title", so the caller must put both keys on the intent it starts
 * this screen with.
 */
package net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage

import android.os.Bundle
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.BourseTransactionEmptyListErrorBinding

class EmptyListErrorMessageActivity : GreenActivity() {

    companion object {}

    private lateinit var binding: BourseTransactionEmptyListErrorBinding

    /**
     * The value is lazy, so the intent is read only on first use in onCreate, once the activity
     * has its intent.
     */
    private val errorMessage by lazy {
        intent.requireStringExtra("error_message")
    }

    private val toolbarTitle by lazy {
        intent.requireStringExtra("toolbar_title")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BourseTransactionEmptyListErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.globalErrorMessageToolbar.toolbar)
        supportActionBar?.title = toolbarTitle
        binding.emptyListErrorMessageView.text = errorMessage
    }
}
