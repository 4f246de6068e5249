package net.norvemex.mescomptes.newmc.profile.parameters

import android.content.Context
import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.layout.j1
import androidx.compose.material.j3
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.l2
import androidx.compose.runtime.p1
import androidx.compose.ui.h
import androidx.compose.ui.layout.y
import androidx.compose.ui.platform.x0
import androidx.navigation.u
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.newmc.home.AppRoute
import net.norvemex.mescomptes.profile.accountsituation.AccountSituationActivity

/**
 * Parameters entries of the Display section.
 */
fun DisplayEntries(
    context: Context,
    navController: u,
    composer: j?,
    changed: Int,
) {
    @Suppress("NAME_SHADOWING")
    var composer = composer
    // Every start call in this function needs a matching end call before the restart scope is read
    // from composer.x().
    composer = composer!!.v(101_137_559)
    if (l.O()) {
        l.Z(101_137_559, changed, -1, "net.norvemex.mescomptes.newmc.profile.parameters.DisplayEntries (DisplayEntriesContent.kt:25)")
    }
    val display = androidx.compose.ui.res.h.a(id = R.string.parameters_display, composer, 0)
    j3.c(
        text = display,
        modifier = null,
        color = 0L,
        fontSize = 0L,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = 0L,
        textDecoration = null,
        textAlign = null,
        lineHeight = 0L,
        overflow = 0,
        softWrap = false,
        maxLines = 0,
        onTextLayout = null,
        style = GYTheme.getTypography(composer, 8).sectionTitle,
        composer,
        0,
        0,
        32766,
    )
    // A vertical spacer that uses the theme's sectionSpacing height to separate the title from the
    // card.
    j1.a(
        modifier = g1.o(h.O, androidx.compose.ui.unit.h.i(GYTheme.getSpacing(composer, 8).sectionSpacing)),
        composer,
        0,
    )
    val card1 = g1.n(h.O, 0.0f, 1, null)
    val composableCard1 = androidx.compose.runtime.internal.c.b(
        composer = composer,
        key = -636_540_088,
        tracked = true,
    ) { composer: j, changed: Int ->
        if (changed and 0x0000_000B != 2 || !composer.b()) {
            if (l.O()) {
                l.Z(
                    -636_540_088,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.newmc.profile.parameters.DisplayEntries.<anonymous> (DisplayEntriesContent.kt:37)",
                )
            }
            // The G and Q calls must stay balanced. Four groups are opened here and at 346, 370
            // and 371, and they are closed by the four Q calls at the end, with e() closing the
            // node.
            composer.G(-483_455_358)
            val modifier = h.O
            val columnMeasurePolicy = androidx.compose.foundation.layout.q.a(
                androidx.compose.foundation.layout.e.a.g(),
                androidx.compose.ui.b.a_4.k(),
                composer,
                0,
            )
            composer.G(-1_323_940_314)
            val density = composer.z(x0.e())
            val layoutDirection = composer.z(x0.k())
            val viewConfiguration = composer.z(x0.o())
            val compositeKeyHash = androidx.compose.ui.node.f.S
            val factory = compositeKeyHash.a()
            val modifier2 = y.b(modifier)
            // The column node can only be placed inside a composer whose applier is of the
            // expected type; otherwise c() is called before any node is made.
            if (composer.w() !is androidx.compose.runtime.f) {
                androidx.compose.runtime.i.c()
            }
            composer.g()
            // When inserting, a new node is built with the factory; otherwise the existing node is
            // reused.
            if (composer.t()) {
                composer.M(factory)
            } else {
                composer.d()
            }
            composer.L()
            val composer2 = l2.a(composer)
            // Measure policy, density, layout direction and view configuration are written to the
            // node on every pass; l2.c updates a property only when its value differs.
            l2.c(composer2, columnMeasurePolicy, compositeKeyHash.d())
            l2.c(composer2, density, compositeKeyHash.b())
            l2.c(composer2, layoutDirection, compositeKeyHash.c())
            l2.c(composer2, viewConfiguration, compositeKeyHash.f())
            composer.q()
            modifier2.invoke(p1.a(p1.b(composer)), composer, 0x0)
            composer.G(2_058_660_585)
            composer.G(-1_163_856_341)
            val columnScopeInstance = androidx.compose.foundation.layout.t.a
            val principalAccountItemIcon =
                NavigationItemIcon(imageVector = R.drawable.icon_weather_partly_cloudy_day)
            val principalAccountItemLabel = androidx.compose.ui.res.h.a(
                id = R.string.parameters_prehome_principal_account_label,
                composer,
                0,
            )
            val principalAccountItemDescription = androidx.compose.ui.res.h.a(
                id = R.string.parameters_prehome_principal_account_description,
                composer,
                0,
            )
            val principalAccountItemEndIcon =
                NavigationItemIcon(imageVector = R.drawable.ic_chevron_right)
            val principalAccountNavigationItem = NavigationItem(
                startIcon = principalAccountItemIcon,
                bodyLabel = principalAccountItemLabel,
                endIcon = principalAccountItemEndIcon,
                description = principalAccountItemDescription,
            )
            // The first item opens the account situation screen as a separate activity through the
            // given context, not through navController.
            NavigationComponent.Primary(
                null,
                principalAccountNavigationItem,
                0L,
                {
                    context.startActivity(
                        AccountSituationActivity.newIntent(
                            context = context,
                        ),
                    )
                },
                composer,
                NavigationItem.stability shl 0x3 or 0x8000,
                0x5,
            )
            val personalizeDashboardItemIcon =
                NavigationItemIcon(imageVector = R.drawable.icon_generic_wand)
            val personalizeDashboardItemLabel = androidx.compose.ui.res.h.a(
                id = R.string.parameters_personalize_dashboard_label,
                composer,
                0,
            )
            val personalizeDashboardItemDescription = androidx.compose.ui.res.h.a(
                id = R.string.parameters_personalize_dashboard_description,
                composer,
                0,
            )
            val personalizeDashboardItemEndIcon =
                NavigationItemIcon(imageVector = R.drawable.ic_chevron_right)
            val personalizeDashboardNavigationItem = NavigationItem(
                startIcon = personalizeDashboardItemIcon,
                bodyLabel = personalizeDashboardItemLabel,
                endIcon = personalizeDashboardItemEndIcon,
                description = personalizeDashboardItemDescription,
            )
            NavigationComponent.Primary(
                null,
                personalizeDashboardNavigationItem,
                0L,
                { navController.P(AppRoute.Parameters.ConfigurationRoute.route) },
                composer,
                NavigationItem.stability shl 0x3 or 0x8000,
                0x5,
            )
            composer.Q()
            composer.Q()
            composer.e()
            composer.Q()
            composer.Q()
            if (l.O()) {
                l.Y()
            }
        } else {
            composer.i()
        }
    }
    // onCardSwiped is a no-op and onClick is null, so only the navigation items in the card react
    // to input.
    CardsComponent.Default(
        modifier = card1,
        selected = false,
        elevation = 0.0f,
        verticalContentPadding = VerticalPadding.VerticalPaddingSpacious,
        horizontalContentPadding = HorizontalPadding.HorizontalPaddingWide,
        onLongPress = null,
        onClick = null,
        content = composableCard1,
        onCardSwiped = {},
        composer,
        0x46C0_9006,
        0x66,
    )
    if (l.O()) {
        l.Y()
    }
    // The restart lambda sets bit 0 of changed so the rerun cannot skip.
    composer.x()?.a { composer: j?, _: Int ->
        DisplayEntries(context, navController, composer, changed or 0x0000_0001)
    }
}
