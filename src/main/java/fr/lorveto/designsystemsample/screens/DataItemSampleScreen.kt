/*
 * Renders a sample page for the vertical data item, placing several configurations inside the
 * shared secondary scaffold. Screen runs the interface default for the status bar, then gives the
 * scaffold a content lambda that calls DefaultDataItems. That function takes each slot's content
 * from DesignSystemSampleComposables and gives each item a different mix of optional slots, so the
 * page shows how the layout changes as slots are added or left out.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.dataitem.DataItemComponent
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

object DataItemSampleScreen : SampleScreen {
    override val route = "dataItem"
    override val name: String = "Data Item"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        super.Screen(setStatusBarColor, navController)
        ScaffoldComponent.secondaryDefault(
            title = name,
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            containerColor = GYTheme.designColors().background(),
            content = {
                DefaultDataItems()
            })
    }

    @Composable
    fun DefaultDataItems() {
        // Local alias only; each call on it below supplies the composable content for one slot of
        // one item.
        val composables = DesignSystemSampleComposables

        TitleText(text = "DataItemsComponent.Vertical")

        // The first item sets only a trailing slot beside the description, the barest case on the
        // page.
        DataItemComponent.Vertical(
            description = "Madame Anne Leroy",
            title = "Titulaire du compte",
            descriptionTrailingContent = composables.accountHolderTrailing(),
        )

        DataItemComponent.Vertical(
            afterDescriptionContent = composables.contractDateAfterDescription(),
            descriptionTrailingContent = composables.contractDateTrailing(),
            subDescriptionTwoBackgroundContent = composables.contractDateSubDescriptionBackground(),
            title = " Prise d’effet du contrat",
            description = " Prise d’effet du contrat"
        )

        // The divider separates the contract-date item without an action from the next one, which
        // adds a sub-description action on top of the same slots.
        Divider(modifier = Modifier.fillMaxWidth())

        DataItemComponent.Vertical(
            afterDescriptionContent = composables.contractDateWithActionAfterDescription(),
            descriptionTrailingContent = composables.contractDateWithActionTrailing(),
            subDescriptionOneAction = composables.contractDateSubDescriptionAction(),
            subDescriptionTwoBackgroundContent = composables.contractDateWithActionSubDescriptionBackground(),
            title = " Prise d’effet du contrat",
            description = " Prise d’effet du contrat"
        )

        // No sub-description slots are set here, showing the item with only content after and
        // beside the description.
        DataItemComponent.Vertical(
            afterDescriptionContent = composables.ibanAfterDescription(),
            descriptionTrailingContent = composables.ibanTrailing(),
            title = " IBAN",
            description = " F76 3000 4008 9800 0020 0170 431"
        )

        DataItemComponent.Vertical(
            description = " BNPARB UNICC VICTOIRES (00898)",
            title = " Agence de domiciliation",
            descriptionTrailingContent = composables.agencyTrailing(),
            subDescriptionTwoBackgroundContent = composables.agencySubDescriptionBackground()
        )

    }

}
