/*
 * Explains turning notifications off and offers two close controls and a deactivate button. The
 * deactivate button opens the intent from createNotificationSettingsIntent through a result
 * launcher registered in onCreate. When that screen returns, this activity reports RESULT_OK to
 * its own caller and finishes, whatever result came back.
 */
package net.norvemex.mescomptes.profile.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.NotificationDisableInfoBinding

class NewProfileDisableNotificationInfoActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, NewProfileDisableNotificationInfoActivity::class.java)
    }

    lateinit var updateGlobalNotificationLauncher: ActivityResultLauncher<Intent>
    fun registerUpdateLauncher() {
        updateGlobalNotificationLauncher = registerForActivityResult(StartActivityForResult()) {
            setResult(RESULT_OK, null)
            finish()
        }
    }

    lateinit var binding: NotificationDisableInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationDisableInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // AndroidX rejects launcher registration once the activity has started, so this must
        // happen here. It must also come before bindListeners, whose deactivate click uses the
        // lateinit launcher.
        registerUpdateLauncher()
        bindListeners()
    }

    fun bindListeners() {
        binding.notificationDisableInfoCloseButton.setOnClickListener {
            finish()
        }

        binding.notificationDisableInfoCloseImageView.setOnClickListener {
            finish()
        }

        binding.notificationDisableInfoDeactivateButton.setOnClickListener {
            updateGlobalNotificationLauncher.launch(createNotificationSettingsIntent())
        }
    }
}
