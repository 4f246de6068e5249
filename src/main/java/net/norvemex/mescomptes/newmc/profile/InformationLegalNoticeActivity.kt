/*
 * Opens a screen with a toolbar and places a legal notice fragment in its container.
 */
package net.norvemex.mescomptes.newmc.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.LegalNoticeBinding
import net.norvemex.mescomptes.legalnotice.LegalNoticeFragment

class InformationLegalNoticeActivity : GreenActivity() {
    private lateinit var binding: LegalNoticeBinding

    companion object {
        /**
         * JvmStatic lets Java callers call createIntent without going through Companion. A null
         * context is passed on to the Intent constructor unchanged.
         */
        @JvmStatic
        fun createIntent(context: Context?): Intent {
            return Intent(context, InformationLegalNoticeActivity::class.java)
        }
    }

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LegalNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.legalInfoIncludeToolbar.toolbar
        setupToolbar(toolbar)

        // The replace runs on every onCreate, including a recreation with saved state, so a
        // freshly created fragment always takes the container.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mentionLegalFragmentContainer, LegalNoticeFragment.create())
        transaction.commit()
    }
}
