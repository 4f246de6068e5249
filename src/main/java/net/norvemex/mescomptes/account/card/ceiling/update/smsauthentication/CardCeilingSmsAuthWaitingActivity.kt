/*
 * Hosts the Compose screen that waits for an SMS code during a card ceiling update.
 * createPhoneIntent carries the phone number, and createOtpIntent carries the received code. The
 * CLEAR_TOP and SINGLE_TOP flags let the code reach an existing instance through onNewIntent,
 * which stores it and rebuilds the content. A validated code sets RESULT_OK and finishes, and an
 * error opens the not-accessible error screen and finishes.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingUpdateErrorsActivity
import net.norvemex.mescomptes.ui.composable.ScreenContent
import net.norvemex.mescomptes.ui.viewmodel.NavigationItem

class CardCeilingSmsAuthWaitingActivity : GreenActivity() {

    companion object {

        @JvmStatic
        fun createOtpIntent(context: Context, otp: String): Intent =
            Intent(context, CardCeilingSmsAuthWaitingActivity::class.java)
                .putExtra("PARAM#1", otp)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        @JvmStatic
        fun createPhoneIntent(context: Context, phoneNumber: String): Intent =
            Intent(context, CardCeilingSmsAuthWaitingActivity::class.java)
                .putExtra("PARAM#2", phoneNumber)

        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, CardCeilingSmsAuthWaitingActivity::class.java)
    }

    /**
     * Read from the current intent on first access and cached after that. It is null when that
     * intent had no PARAM#2 extra.
     */
    private val phoneNumber by lazy {
        intent.getStringExtra("PARAM#2")
    }

    private var otp: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otp = intent.getStringExtra("PARAM#1")
        // On a fresh instance started by an OTP intent, finish is only requested, so the content
        // is still set before the activity closes.
        if (otp != null) {
            finish()
        }
        initScreen()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see this intent, including the lazy phoneNumber if it
        // has not been read yet.
        setIntent(intent)
        otp = intent.getStringExtra("PARAM#1")
        initScreen()
    }

    private fun navigateToOperationNotAccessible() {
        startActivity(CardCeilingUpdateErrorsActivity.createNotAccessibleIntent(this))
        finish()
    }

    fun initScreen() {
        // Each call replaces the whole composition, so the screen always gets the latest otp as
        // pendingSmsCode.
        setContent {
            ScreenContent(
                title = title.toString(),
                navigationItem = NavigationItem.BackButton,
                onNavigationClick = ::finish
            ) {
                CardCeilingSmsAuthWaitingScreen(
                    onSmsCodeValidated = {
                        setResult(Activity.RESULT_OK)
                        finish()
                    },
                    onCloseScreen = ::finish,
                    onError = ::navigateToOperationNotAccessible,
                    smsCode = phoneNumber,
                    pendingSmsCode = otp
                )
            }
        }
    }
}
