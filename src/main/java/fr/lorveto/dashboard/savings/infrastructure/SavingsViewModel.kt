/*
 * Supplies a fixed savings chart for the dashboard: three slices whose weights of 50, 30 and 20
 * add up to 100, with hard-coded labels, amounts, colours and totals. Nothing here is loaded or
 * updated.
 */
package fr.lorveto.dashboard.savings.infrastructure

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import fr.lorveto.designsystem.components.charts.ChartData
import fr.lorveto.designsystem.components.charts.ChartSlice

class SavingsViewModel : ViewModel() {
    // fake data
    val chartData = ChartData(
        listOf(
            ChartSlice("Épargne disponible", 50f, "40 395 €", Color(0, 130, 80, 255)),
            ChartSlice("Assurance vie", 30f, "25 532,98 €", Color(0, 93, 57, 255)),
            ChartSlice("Titres", 20f, "8 076,37 €", Color(0, 212, 131, 255))
        ),
        totalAmount = "74 004,35 €",
        openingDate = "Depuis le 16/09/2022",
        monthlySavings = "+1 500,00 ce mois-ci"
    )
}
