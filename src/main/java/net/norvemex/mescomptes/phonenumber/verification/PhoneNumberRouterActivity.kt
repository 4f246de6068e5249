/*
 * Routes to a phone-number screen without showing any UI of its own. It injects a view model,
 * watches its state, and once the state settles it starts one of two activities and finishes
 * itself.
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import fr.lorveto.anr.presentation.router.AnrMailState
import fr.lorveto.anr.presentation.router.AnrMailViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.phonenumber.router.PhoneNumberActivity

class PhoneNumberRouterActivity : GreenActivity() {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, PhoneNumberRouterActivity::class.java)
    }

    @Inject
    internal lateinit var phoneNumberRouterViewModel: AnrMailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The Dagger component fills phoneNumberRouterViewModel here, before setContent reads it.
        // Reading the lateinit field earlier would throw.
        DaggerPhoneNumberComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .build()
            .routeToRouterActivity(this)

        super.onCreate(savedInstanceState)
        setContent {
            val state = phoneNumberRouterViewModel.state.collectAsState()

            // While the state is Loading nothing is drawn, so the screen stays blank. Disabled
            // opens PhoneNumberActivity and Enabled opens PhoneNumberNewActivity.
            when (state.value) {
                AnrMailState.Loading -> {}
                AnrMailState.Disabled -> {
                    startActivity(PhoneNumberActivity.newIntent(this))
                    // Finishing takes the router off the back stack, so Back from the next screen
                    // skips this blank one.
                    finish()
                }
                AnrMailState.Enabled -> {
                    startActivity(PhoneNumberNewActivity.createIntent(this))
                    finish()
                }
            }
        }
    }
}
