package net.norvemex.mescomptes.newmc.profile

import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.ui.h
import androidx.navigation.u
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import net.norvemex.mescomptes.R

/**
 * Profile tab.
 *
 * @param paddingValues Padding between the content and the navigation bar
 */
@Suppress(
    names = [
        "LongMethod",
    ],
)
fun ProfileScreen(
    paddingValues: w0?,
    setStatusBarColor: (StatusBarData, j?, Int) -> Unit,
    navController: u,
    composer: j?,
    `$changed`: Int,
    `$default`: Int,
) {
    @Suppress("NAME_SHADOWING")
    var composer = composer
    // Opens a group with this function's key; every path has to reach the group end read from
    // composer.x() below.
    composer = composer!!.v(1_392_910_615)
    // Bit 0 of `$default` selects the default padding values
    val currentPaddingValues = if (`$default` and 1 != 0) u0.c(0.0f, 0.0f, 3, null) else paddingValues
    if (l.O()) {
        l.Z(1_392_910_615, `$changed`, -1, "net.norvemex.mescomptes.newmc.profile.ProfileScreen (ProfileScreen.kt:16)")
    }
    // Only the bottom inset is applied, taken from currentPaddingValues.a(); mask 7 leaves start,
    // top and end at their defaults.
    val bottomPadding = u0.m(h.O, 0.0f, 0.0f, 0.0f, currentPaddingValues!!.a(), 7, null)
    val title = androidx.compose.ui.res.h.a(id = R.string.bottom_navigation_item_profile, composer, 0)
    val actionIcon = androidx.compose.ui.res.f.d(id = R.drawable.ic_home_connexion, composer, 0)
    val actionContentDescription = androidx.compose.ui.res.h.a(id = R.string.logout_icon, composer, 0)
    ScaffoldComponent.primaryDefault(
        title = title,
        paddingValues = bottomPadding,
        setStatusBarColor = setStatusBarColor,
        navigationIcon = null,
        navigationButtonContentDescription = null,
        actions = listOf(
            TopBarPrimaryActionButton(
                icon = actionIcon,
                contentDescription = actionContentDescription,
                badgeComposable = ProfileScreenSingletons.`lambda-1`,
                onActionButtonClick = {},
            ),
        ),
        snackbarHost = null,
        content = androidx.compose.runtime.internal.c.b(
            composer = composer,
            key = 572_981_537,
            tracked = true,
        ) { padding: w0, composer: j, changed: Int ->
            if (changed and 0x51 != 16 || !composer.b()) {
                if (l.O()) {
                    l.Z(
                        572_981_537,
                        changed,
                        -1,
                        "net.norvemex.mescomptes.newmc.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:35)",
                    )
                }
                // The 8 flag passes navController as a stable argument.
                renderProfileScreenContent(navController = navController, composer, 8)
                if (l.O()) {
                    l.Y()
                }
            } else {
                composer.i()
            }
        },
        composer,
        `$changed`.shl(0x3) and 0x0000_0380 or 0x08C0_0000.toInt() or TopBarPrimaryActionButton.stability.shl(0xF),
        88,
    )
    if (l.O()) {
        l.Y()
    }
    // The restart lambda calls the function again with `$changed` or 1, which forces
    // recomposition, and keeps the same `$default` so the padding fallback is worked out the same
    // way.
    composer.x()?.a { composer: j?, _: Int ->
        ProfileScreen(currentPaddingValues, setStatusBarColor, navController, composer, `$changed` or 1, `$default`)
    }
}
