/*
 * Shows an explanation screen about notifications, where both close controls just finish the
 * activity. onCreate inflates the binding before calling bindListeners, because the listeners read
 * the lateinit binding.
 */
package net.norvemex.mescomptes.profile.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.NewProfileNotificationInfoBinding

class NewProfileNotificationInfoActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, NewProfileNotificationInfoActivity::class.java)
    }

    lateinit var binding: NewProfileNotificationInfoBinding

    fun bindListeners() {
        binding.notificationInfoCloseButton.setOnClickListener {
            finish()
        }

        binding.notificationInfoCloseImageView.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewProfileNotificationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindListeners()
        // Reports the screen on every creation, including recreation after a configuration change.
        trackScreen(
            page = "Parametres",
            screen = "Parametres/notifications/explications"
        )
    }
}
