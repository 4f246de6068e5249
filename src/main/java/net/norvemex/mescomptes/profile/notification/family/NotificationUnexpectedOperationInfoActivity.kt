/*
 * Displays a static view-binding layout whose close icon finishes the activity. onCreate inflates
 * the binding and sets it as content before wiring listeners, because setupListeners reads the
 * lateinit binding and would throw if it ran first. Callers launch it with createIntent, which
 * adds no extras.
 */
package net.norvemex.mescomptes.profile.notification.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.NotificationUnexpectedOperationInfoBinding

class NotificationUnexpectedOperationInfoActivity : GreenActivity() {
    companion object UnexpectedInfoIntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context,
                NotificationUnexpectedOperationInfoActivity::class.java)
        }
    }

    private lateinit var binding: NotificationUnexpectedOperationInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationUnexpectedOperationInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    private fun setupListeners() {
        binding.notificationCloseImageView.setOnClickListener {
            finish()
        }
    }
}
