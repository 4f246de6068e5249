/*
 * Supplies the content of a modal bottom sheet on the phone number screen. Each time it runs, it
 * reads the current code and number from the shared states and passes them, with the navigation
 * controller, to showBottomSheet.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.foundation.layout.s
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.v0
import androidx.navigation.u

class PhoneNumberSheetContent(
    val navController: u,
    val phoneCodeState: v0<String>,
    val phoneNumberState: v0<String>
) : (s, j, Int) -> Unit {

    override fun invoke(modalBottomSheetScope: s, composer: j, changed: Int) {
        if ((changed and 0x51) == 16 && composer.b()) {
            composer.i()
        } else {
            if (l.O()) {
                l.Z(708052500, changed, -1, "net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber.PhoneNumberScreen.<anonymous>.<anonymous> (StrongAuthenticationPhoneNumberScreen.kt:152)")
            }
            // The states are read here, not captured as strings when the object is built. The
            // sheet therefore gets the latest code and number that the change handlers and the
            // dropdown wrote.
            PhoneNumberScreenComposables.showBottomSheet(
                null, navController,
                PhoneNumberScreenComposables.readPhoneCode(phoneCodeState),
                PhoneNumberScreenComposables.readPhoneNumber(phoneNumberState),
                composer, 64, 1
            )
            if (l.O()) {
                l.Y()
            }
        }
    }
}
