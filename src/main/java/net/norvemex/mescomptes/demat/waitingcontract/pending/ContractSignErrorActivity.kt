/*
 * Shows a contract-signing error screen that can be left three ways: the button bound as
 * retryButton, the toolbar home item (drawn as a close icon) or the back key. All three go through
 * cancelAndFinish, so the caller always gets result code 3654. createIntent adds no extras, since
 * the screen needs no input.
 */
package net.norvemex.mescomptes.demat.waitingcontract.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityContractSignErrorBinding

class ContractSignErrorActivity : GreenActivity() {

    lateinit var binding: ActivityContractSignErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContractSignErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)

        binding.retryButton.setOnClickListener(::onCloseClick)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // Only the icon changes; a tap still reaches onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close_button))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the click handled, so the superclass never sees the home item.
            android.R.id.home -> {
                cancelAndFinish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onCloseClick(view: View) = cancelAndFinish()

    /**
     * Super is not called, so the activity ends with the explicit 3654 rather than the default
     * canceled result.
     */
    override fun onBackPressed() = cancelAndFinish()

    fun cancelAndFinish() {
        // Result code read by the calling screen
        setResult(3654)
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, ContractSignErrorActivity::class.java)
    }
}
