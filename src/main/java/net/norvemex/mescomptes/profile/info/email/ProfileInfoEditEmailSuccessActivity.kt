/*
 * Confirms a saved email. The message depends on the boolean extra set by newIntent: the edition
 * text when true, the add text otherwise. The finish button closes the screen.
 */
package net.norvemex.mescomptes.profile.info.email

import android.content.Context
import android.os.Bundle
import app.common.base.BaseActivity
import kotlinx.android.synthetic.main.activity_profile_info_email_activity_success.*
import net.norvemex.mescomptes.R
import org.jetbrains.anko.internals.AnkoInternals

class ProfileInfoEditEmailSuccessActivity : BaseActivity() {

    /**
     * A missing extra reads as false, so the add message is shown by default.
     */
    private val isEmailEditionMode by lazy { intent.getBooleanExtra(EXTRA_IS_EMAIL_EDITION_MODE, false) }

    companion object {

        private const val EXTRA_IS_EMAIL_EDITION_MODE = "EXTRA_IS_EMAIL_EDITION_MODE"

        @JvmStatic
        fun newIntent(
                context: Context,
                isEmailEditionMode: Boolean) = AnkoInternals.createIntent(context, ProfileInfoEditEmailSuccessActivity::class.java, arrayOf(
                EXTRA_IS_EMAIL_EDITION_MODE to isEmailEditionMode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_info_email_activity_success)

        informationTextView.text = if (isEmailEditionMode) {
            getString(net.norvemex.mescomptes.R.string.email_edition_success)
        } else {
            getString(net.norvemex.mescomptes.R.string.email_add_success)
        }

        // Closing here returns to whatever lies below, since the edit screen already finished
        // itself.
        finishButton.setOnClickListener {
            finish()
        }
    }
}
