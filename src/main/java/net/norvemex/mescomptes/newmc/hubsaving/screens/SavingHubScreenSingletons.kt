/*
 * Defines composable lambdas as static fields for the saving hub container. They cover a header
 * info text, two tab bodies that delegate to AnalysisScreen and OpportunitiesScreen, and a handler
 * for StatusBarData that does nothing. The last is a preview of SavingHubScreenContainerContent,
 * which passes the empty handler as setStatusBarColor, so status bar updates are ignored during
 * preview.
 */
package net.norvemex.mescomptes.newmc.hubsaving.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.hubsaving.synthesis.presentation.ClientDisplayModel
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisDisplayModel

import net.norvemex.mescomptes.R

/**
 * Each field holds one shared lambda instance, created when the object loads.
 */
object SavingHubScreenSingletons {
    /**
     * The header text uses default styling, since no style is passed.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.saving_hub_container_screen_header_info),
        )
    }

    /**
     * Body of the tab labelled by the tab-two string resource.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        AnalysisScreen()
    }

    /**
     * Body of the opportunities tab, with no parameters passed through.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        OpportunitiesScreen()
    }

    // Empty top bar content
    @JvmField
    val lambda4: @Composable (StatusBarData) -> Unit = {
    }

    // Preview of the container with sample data
    @JvmField
    val lambda5: @Composable () -> Unit = {
        SavingHubScreenContainerContent(
            navController = androidx.navigation.compose.rememberNavController(),
            setStatusBarColor = lambda4,
            displayModel = HubSavingSynthesisDisplayModel(
                emptyList(),
                emptyList(),
                ClientDisplayModel(
                    "1",
                    "Camille",
                    "Durand",
                    "NOT_REQUESTED",
                    "153000.00",
                    "10650.95",
                    "163650.95",
                    "Camille Durand",
                ),
                emptyList(),
            ),
        )
    }
}
