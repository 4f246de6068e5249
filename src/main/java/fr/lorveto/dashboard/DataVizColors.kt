package fr.lorveto.dashboard

import androidx.compose.ui.graphics.Color
import fr.lorveto.designsystem.foundation.tokens.colors.ThemeColorTokens

/**
 * The dashboard's data visualisation colours (account overview donut, budget bars), taken from the
 * theme's palette: dataViz1..7 are seven distinct hues, dataViz4Alt a lighter variant of dataViz4.
 */
val ThemeColorTokens.dataViz1: Color get() = green500
val ThemeColorTokens.dataViz2: Color get() = emerald300
val ThemeColorTokens.dataViz3: Color get() = amber300
val ThemeColorTokens.dataViz4: Color get() = orange500
val ThemeColorTokens.dataViz4Alt: Color get() = orange150
val ThemeColorTokens.dataViz5: Color get() = slate500
val ThemeColorTokens.dataViz6: Color get() = red400
val ThemeColorTokens.dataViz7: Color get() = lime500

/** Budget bars: expenses in the negative amount colour, incomes in the brand green. */
fun ThemeColorTokens.expenseColor(): Color = amountNegative

fun ThemeColorTokens.incomeColor(): Color = green500
