/*
 * Shows a static information screen whose close image finishes the activity. It is opened from the
 * dispute flow's information menu item.
 */
package net.norvemex.mescomptes.smartcontestation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.SmartContestationInformationBinding2

class SmartContestationInformationActivity : GreenActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = SmartContestationInformationBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // The close image is the only control wired here, and it simply ends the activity.
        binding.closeImage.setOnClickListener(::closeOnClick)
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, SmartContestationInformationActivity::class.java)
    }
}
