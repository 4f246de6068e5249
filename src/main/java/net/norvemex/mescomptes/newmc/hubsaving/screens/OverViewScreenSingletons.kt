/*
 * Defines three composable lambdas, exposed as JVM static fields. The first is a single switch row
 * for external accounts. The second is a footer navigation entry for managing those accounts, with
 * an add-profile icon. The third is a preview that renders OverViewScreen with a fresh
 * NavController and a fixed display model. That model has empty lists and one sample client with
 * amounts given as strings. The switch row starts unselected in the default state, and both click
 * handlers simply return Unit.
 */
package net.norvemex.mescomptes.newmc.hubsaving.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import fr.lorveto.designsystem.components.lists.ListIcon
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import fr.lorveto.designsystem.components.optionitem.OptionItemComponent
import fr.lorveto.designsystem.components.optionitem.OptionItemData
import fr.lorveto.designsystem.components.optionitem.OptionItemState
import fr.lorveto.hubsaving.synthesis.presentation.ClientDisplayModel
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisDisplayModel

import net.norvemex.mescomptes.R

/**
 * Each lambda is built once, when the object is first initialised, so every caller reuses the same
 * instance instead of allocating a new one on each recomposition.
 */
object OverViewScreenSingletons {
    // External account switch item
    @JvmField
    val lambda1: @Composable () -> Unit = {
        OptionItemComponent.PrimarySwitchRight(
            modifier = Modifier,
            optionItemList = listOf(
                OptionItemData(
                    label = stringResource(id = R.string.overView_external_account_label),
                    isSelected = false,
                    state = OptionItemState.DEFAULT,
                    onClick = { newState: Boolean ->
                        Unit
                    },
                ),
            ),
        )
    }

    // Footer entry for managing external accounts
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Column {

            // The Alternative variant takes one NavigationItemNew. It joins a header and a body,
            // both resolved from string resources at composition, with a drawable wrapped in
            // ListIcon.Other.
            NavigationComponentNew.Alternative(
                navigationItem = NavigationItemNew(
                    header = stringResource(id = R.string.overView_footer_manage_external_account_title),
                    body = stringResource(id = R.string.overView_footer_manage_external_account_description),
                    illustrativeItemData = ListIcon.Other(R.drawable.ic_hub_add_profile),
                    onClick = {
                        Unit
                    }),
            )
        }
    }

    // Preview of the overview screen with sample data
    @JvmField
    val lambda3: @Composable () -> Unit = {
        OverViewScreen(
            navController = androidx.navigation.compose.rememberNavController(),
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
