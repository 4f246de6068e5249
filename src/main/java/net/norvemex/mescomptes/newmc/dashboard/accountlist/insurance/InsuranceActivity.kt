/*
 * Opens a screen with a toolbar above a container, and puts a fresh contract list fragment in that
 * container.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountlist.insurance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aurore.list.AuroreContractListFragment
import net.norvemex.mescomptes.databinding.InsuranceBinding

class InsuranceActivity : GreenActivity() {
    companion object {
        /**
         * The intent carries no extras, so the screen needs no arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, InsuranceActivity::class.java)
        }
    }

    private lateinit var binding: InsuranceBinding

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InsuranceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)

        // The replace runs on every onCreate, so after the activity is recreated a new fragment
        // takes the place of the one the fragment manager restored.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, AuroreContractListFragment.newInstance())
        transaction.commit()
    }
}
