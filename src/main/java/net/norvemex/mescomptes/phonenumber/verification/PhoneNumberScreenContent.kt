/*
 * Passes a PhoneNumberInfoReadyUiState with fixed values to phoneNumberScreen, along with
 * PhoneStatus.UPDATED, AnrUiState.LoadingUiState and a navigation controller. Each of the six
 * callbacks only shows a short Toast naming itself, through one shared showToast lambda that uses
 * the Context read from the composer. Each callback is prepared in its own block, which opens with
 * composer.G(1157296644), reads a stored value, stores a new lambda when needed and closes with
 * composer.Q().
 */
package net.norvemex.mescomptes.phonenumber.verification

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHostControllerKt
import fr.lorveto.anr.presentation.AnrUiState
import fr.lorveto.anr.presentation.PhoneNumberInfoUiState
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import kotlin.jvm.internal.Lambda

object PhoneNumberScreenContent : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Same guard as the sibling objects. With changed = 0x6 the mask (0110 and 1011) gives
        // 0x2, so the composer decides. With changed = 0x0 the mask gives 0, so the screen is
        // built.
        if (changed and 0x000000b != 0x2 || !composer!!.b()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    1964685887,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.phonenumber.anrv2.ComposableSingletons\$PhoneNumberScreenKt.lambda-4.<anonymous> (PhoneNumberScreen.kt:757)"
                )
            }
            // The value is cast to a nullable Context and captured by showToast, so every toast
            // below uses it. Because showToast captures it, a new showToast instance is created on
            // each run of this body.
            val context = composer!!.z(AndroidCompositionLocals_androidKt.g()) as Context?
            val showToast = { text: String ->
                Toast.makeText(
                    context,
                    text,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Receives an empty Navigator array and 0x8. The result is used only as the
            // navController argument to phoneNumberScreen.
            val navController = NavHostControllerKt.e(arrayOfNulls<Navigator<*>>(0), composer, 0x8)

            // Each callback is kept in the composition and recreated only when showToast changes
            composer.G(1157296644)
            // composer.m receives the current showToast, and its Boolean is one of the two
            // conditions that lead to building a new callback.
            val keypassClickChanged = composer.m(showToast)
            var onKeypassClick = composer.H()
            // A new lambda is built only when m returned true or when the stored value is
            // identical (===) to Composer.Companion.a(). Otherwise the value read from composer.H
            // is passed on unchanged.
            if (keypassClickChanged || onKeypassClick === Composer.Companion.a()) {
                onKeypassClick = { _: String, _: String ->
                    showToast.invoke("onKeypassClick")
                }
                composer.B(onKeypassClick)
            }
            composer.Q()
            // The next five blocks repeat this pattern with the same key 1157296644, differing
            // only in the lambda they build and the toast text it shows.
            composer.G(1157296644)
            val saveForKeypassChanged = composer.m(showToast)
            var saveForKeypassMode = composer.H()
            if (saveForKeypassChanged || saveForKeypassMode === Composer.Companion.a()) {
                saveForKeypassMode = { _: String, _: String ->
                    showToast.invoke("saveForKeypassMode")
                }
                composer.B(saveForKeypassMode)
            }
            composer.Q()
            composer.G(1157296644)
            val validPhoneNumberChanged = composer.m(showToast)
            var onValidPhoneNumber = composer.H()
            if (validPhoneNumberChanged || onValidPhoneNumber === Composer.Companion.a()) {
                // Always answers false after showing the toast.
                onValidPhoneNumber = { _: String, _: String ->
                    showToast.invoke("onValidPhoneNumber")
                    false
                }
                composer.B(onValidPhoneNumber)
            }
            composer.Q()
            composer.G(1157296644)
            val invalidPhoneNumberChanged = composer.m(showToast)
            var onInvalidPhoneNumberError = composer.H()
            if (invalidPhoneNumberChanged || onInvalidPhoneNumberError === Composer.Companion.a()) {
                // Returns a non-null String even though the parameter type accepts null.
                onInvalidPhoneNumberError = { _: String, _: String ->
                    showToast.invoke("onInvalidPhoneNumberError")
                    ""
                }
                composer.B(onInvalidPhoneNumberError)
            }
            composer.Q()
            composer.G(1157296644)
            val backPressedChanged = composer.m(showToast)
            var onBackPressed = composer.H()
            if (backPressedChanged || onBackPressed === Composer.Companion.a()) {
                onBackPressed = { showToast.invoke("onBackPressed") }
                composer.B(onBackPressed)
            }
            composer.Q()
            composer.G(1157296644)
            val closeClickChanged = composer.m(showToast)
            var onCloseClick = composer.H()
            if (closeClickChanged || onCloseClick === Composer.Companion.a()) {
                onCloseClick = { showToast.invoke("onCloseClick: close activity") }
                composer.B(onCloseClick)
            }
            composer.Q()

            phoneNumberScreen(
                modifier = Modifier.Companion,
                navController = navController,
                phoneNumberInfoUiState = PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState(
                    "phoneNumber",
                    listOf(
                        PhoneCode("country", "code"),
                        PhoneCode("country2", "code2"),
                        PhoneCode("country3", "code3")
                    ),
                    "addressEmail",
                    false,
                    true,
                    true
                ),
                phoneStatus = PhoneStatus.UPDATED,
                anrUiState = AnrUiState.LoadingUiState,
                onKeypassClick = onKeypassClick as (String, String) -> Unit,
                saveForKeypassMode = saveForKeypassMode as (String, String) -> Unit,
                onValidPhoneNumber = onValidPhoneNumber as (String, String) -> Boolean,
                onInvalidPhoneNumberError = onInvalidPhoneNumberError as (String, String) -> String?,
                onBackPressed = onBackPressed as () -> Unit,
                onCloseClick = onCloseClick as () -> Unit,
                composer = composer,
                changed = 0x8e46,
                changed1 = 0x0,
                changed2 = 0x0
            )
            if (ComposerKt.O()) ComposerKt.Y()
        } else {
            // Reached only when the masked flag equals 0x2 and composer.b() returns true. In that
            // case no callbacks are built and phoneNumberScreen is not called.
            composer.i()
        }
    }
}
