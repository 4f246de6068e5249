/*
 * Shown when the SMS code step cannot go on. As soon as it is created, it cancels the pending SMS
 * code through the injected handler and offers a help link that opens the help screen for a
 * result. The help screen's codes become this screen's own results: 123 becomes 444 after a second
 * cancel, and 321 becomes 555. Closing or going back ends with RESULT_OK. Injection has to run
 * before anything reads scaController.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.sms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.CancelSmsOtpHandler
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaDataSourceFactory
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.underlineText
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.af90.Af90ModuleProvider
import net.norvemex.mescomptes.databinding.Af90SmsUnavailableBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class Af90ScaOtpSmsUnavailableActivity : GreenLockedActivity() {

    @Inject
    lateinit var scaController: CancelSmsOtpHandler
    private lateinit var binding: Af90SmsUnavailableBinding
    private lateinit var helpLauncher: ActivityResultLauncher<Intent>
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, Af90ScaOtpSmsUnavailableActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // accept(this) fills the @Inject field scaController. It has to run before the cancel()
        // call below, because reading an unset lateinit field throws.
        AppComponentHolder.component.scopeManager
            .get(Af90ModuleProvider::class.java)
            .provideScaRepository(Af90ScaDataSourceFactory())
            .accept(this)
        super.onCreate(savedInstanceState)
        binding = Af90SmsUnavailableBinding.inflate(layoutInflater)
        setContentView(binding.root)

        coroutineSwitcher.runOnBackground {
            scaController.cancel()
        }

        val helpTextView = binding.otpAf90SmsNeedHelpTextView

        helpTextView.underlineText()
        helpTextView.setOnClickListener(::onHelpClick)

        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // activity is started.
        helpLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onHelpResult)

        setupToolbar(binding.otpAf90SmsUnavailableToolbarInclude.toolbar)
        supportActionBar?.apply {
            setTitle(getString(R.string.af90_otp_sms_unavailable_toolbar_title))
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
    }

    private fun onHelpClick(view: View) {
        helpLauncher.launch(Af90ScaOtpSmsHelpActivity.createIntent(this))
        trackButton("OTP - aide")
    }

    private fun onHelpResult(result: ActivityResult) {
        // Any other code, such as a help screen closed without a choice, is ignored, and this
        // screen stays open.
        when (result.resultCode) {
            // new mobile number requested from the help screen
            123 -> {
                // A new number means the pending code is cancelled again before the caller gets
                // 444.
                coroutineSwitcher.runOnBackground {
                    scaController.cancel()
                }
                setResult(444)
                finish()
            }
            // new code requested from the help screen
            321 -> {
                setResult(555)
                finish()
            }
        }
    }

    private fun finishWithCancel() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item ends the screen, and the call still falls through to the superclass
            // handler.
            android.R.id.home -> finishWithCancel()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finishWithCancel()
    }
}
