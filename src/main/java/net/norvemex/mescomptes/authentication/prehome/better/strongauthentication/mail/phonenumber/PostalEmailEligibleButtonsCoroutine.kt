package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.material.o1
import androidx.compose.material.p1

// Hides the sheet when it is shown, otherwise animates it to the expanded state.
suspend fun o1.postalEmailEligibleButtonsCoroutine() {
    // The check and both branches hang on o1 calls, so hiding or expanding follows whatever state
    // O() reports right now.
    if (O()) {
        M()
    } else {
        j(p1.Expanded)
    }
}
