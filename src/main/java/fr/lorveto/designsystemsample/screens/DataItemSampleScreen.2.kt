/*
 * Lays out five DataItemComponent.Default rows in a single column on the theme's primary surface
 * colour, with a divider after the second row. The rows differ in which options they pass: click
 * handlers, icon-click handlers, status pills and an amount pill. Those options are taken from
 * DataItemSampleComposables, so this function holds only the layout and the fixed label and value
 * strings.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.lorveto.designsystem.components.dataitem.DataItemComponent
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun ReverseDataItems() {
    // The background is set on the Column, so the divider and all five rows sit on
    // GYTheme.colors.surfacePrimary.
    Column(
        modifier = Modifier
            .background(GYTheme.colors.surfacePrimary)
    ) {
        // This row sets only a row click, with no icon handler and no pill, and is the plainest
        // variant shown.
        DataItemComponent.Default(
            label = "Titulaire du compte",
            value = "Madame Claire Dupont",
            isLoading = false,
            onClick = DataItemSampleComposables.holderOnClick
        )

        // This row adds an icon-click handler and a status pill on top of the row click.
        DataItemComponent.Default(
            label = " Prise d’effet du contrat",
            value = " Prise d’effet du contrat",
            isLoading = false,
            onIconClick = DataItemSampleComposables.effectiveDateOnIconClick,
            onClick = DataItemSampleComposables.effectiveDateOnClick,
            pillStatusData = DataItemSampleComposables.effectiveDatePillStatus
        )

        // The divider spans the full width and splits the first two rows from the last three.
        Divider(modifier = Modifier.fillMaxWidth())

        // This is the only row that sets both an amount pill and a status pill.
        DataItemComponent.Default(
            label = " Prise d’effet du contrat",
            value = " Prise d’effet du contrat",
            isLoading = false,
            onIconClick = DataItemSampleComposables.secondEffectiveDateOnIconClick,
            onClick = DataItemSampleComposables.secondEffectiveDateOnClick,
            pillAmountData = DataItemSampleComposables.secondEffectiveDatePillAmount,
            pillStatusData = DataItemSampleComposables.secondEffectiveDatePillStatus
        )

        // This row has both click handlers but no pill data.
        DataItemComponent.Default(
            label = " IBAN",
            value = " F76 0000 0000 0000 0000 0000 000",
            isLoading = false,
            onIconClick = DataItemSampleComposables.ibanOnIconClick,
            onClick = DataItemSampleComposables.ibanOnClick
        )

        // This row pairs a status pill with a row click only, with no icon-click handler.
        DataItemComponent.Default(
            label = " Agence de domiciliation",
            value = " AGENCE EXEMPLE CENTRE (00000)",
            isLoading = false,
            onClick = DataItemSampleComposables.agencyOnClick,
            pillStatusData = DataItemSampleComposables.agencyPillStatus
        )
    }
}
