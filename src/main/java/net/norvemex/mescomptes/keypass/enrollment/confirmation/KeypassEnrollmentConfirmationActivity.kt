/*
 * Final screen of the enrollment flow. The confirm button and the back key both start the home
 * activity on the profile-and-parameter drawer item, through loginFactory, instead of returning to
 * the step screens.
 */
package net.norvemex.mescomptes.keypass.enrollment.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.home.DrawerMenuItem

class KeypassEnrollmentConfirmationActivity : GreenActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) =
                Intent(context, KeypassEnrollmentConfirmationActivity::class.java)
    }

    /**
     * Replaces the default back handling: instead of popping back to step 2, it opens the home
     * screen with the profile item selected, passing null as the third argument.
     */
    override fun onBackPressed() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keypass_enrollment_confirmation)

        findViewById<Button>(R.id.confirmationButton).setOnClickListener { onConfirmClick(it) }
    }

    private fun onConfirmClick(view: View) {
        onBackPressed()
    }
}
