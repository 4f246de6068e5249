/*
 * Holds the fixed item bodies that the insurances list places around its account cards: three
 * spacers of theme heights and a full-width primary button.
 */
package net.norvemex.mescomptes.newmc.udc.insurances

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R

/**
 * Each value is one LazyItemScope body, created once when the object initialises, so every item
 * call on the screen receives the same lambda instance.
 */
internal object InsurancesScreenLambdas {
    val spacingLambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(GYTheme.spacing.l.dp))
    }

    val spacingLambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(GYTheme.spacing.m.dp))
    }

    /**
     * Full-width primary button labelled with the discover-offers string resource.
     */
    val discoverOffersLambda: @Composable LazyItemScope.() -> Unit = {
        ButtonsComponent.Primary(
            Modifier.fillMaxWidth(),
            stringResource(R.string.udc_insurances_discover_offers),
            true,
            onClick = {},
        )
    }

    val spacingLambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(GYTheme.spacing.xl.dp))
    }
}
