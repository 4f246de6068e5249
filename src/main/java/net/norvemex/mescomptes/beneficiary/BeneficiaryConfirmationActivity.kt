/*
 * Hosts the Compose beneficiary confirmation screen inside MdcTheme, so the screen uses the
 * activity's Material theme, and the terminate action closes the activity.
 */
package net.norvemex.mescomptes.beneficiary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.google.android.material.composethemeadapter.MdcTheme
import net.norvemex.mescomptes.GreenActivity

class BeneficiaryConfirmationActivity : GreenActivity()
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContent {
            MdcTheme {
                BeneficiaryConfirmationScreen(
                    onTerminateClicked = ::finish
                )
            }
        }
    }
    companion object
    {
        fun createIntent(context: Context): Intent
        {
            // The launch intent carries no extras.
            return Intent(context, BeneficiaryConfirmationActivity::class.java)
        }
    }
}
