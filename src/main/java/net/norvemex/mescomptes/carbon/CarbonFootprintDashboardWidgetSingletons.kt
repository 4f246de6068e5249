/*
 * Holds ready-made composable lambdas: one button label and four previews that render the
 * dashboard carbon widget as loading, without data, inactive and active. Each is a val on an
 * object, so every caller shares the same lambda instance instead of building a new one. The
 * previews pass empty click handlers, so taps in them do nothing.
 */
package net.norvemex.mescomptes.carbon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.carbonfootprint.consumption.domain.MonthAndYear
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetDisplayModel
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetMonthDisplayModel
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R
import org.threeten.bp.Month
import java.util.Locale

/**
 * Composable lambdas shared by the dashboard carbon footprint widget and its previews.
 */
object CarbonFootprintDashboardWidgetSingletons {
    /**
     * The RowScope receiver lets this lambda fill a button's content slot. The label is
     * upper-cased with Locale.ROOT, so the result does not change with the device language, for
     * example the Turkish dotted i.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        val capitalize = stringResource(R.string.carbon_expense_widget_no_data_discover_how_to_reduce).uppercase(Locale.ROOT)
        Text(
            text = capitalize,
            color = colorAccent(),
            style = LegacyTextStyles.button
        )
    }

    val previewLambda: @Composable () -> Unit = {
        CarbonFootprintWidgetDashboardLoading()
    }

    /**
     * The no-data and inactive states both take a click callback. Passing an empty one keeps these
     * previews inert.
     */
    val previewWithActionLambda: @Composable () -> Unit = {
        CarbonFootprintWidgetDashboardNoData {}
    }

    val previewWithEmptyActionLambda: @Composable () -> Unit = {
        CarbonFootprintWidgetDashboardInactive {}
    }

    /**
     * Feeds the active state three fixed months, November 2022 to January 2023. Each month has two
     * hand-written labels, a number and a display string, for example 900.24 shown as "900 kg".
     * None of the text is derived from the numbers.
     */
    val previewWithMonthlyDataLambda: @Composable () -> Unit = {
        CarbonFootprintWidgetDashboardActive(
            monthListDisplayModel = CarbonFootprintWidgetDisplayModel(
                carbonFootprintMonthList = listOf(
                    CarbonFootprintWidgetMonthDisplayModel(
                        MonthAndYear(Month.NOVEMBER, 2022),
                        "November 2022",
                        "Nov",
                        1200.0,
                        "1,2t"
                    ),
                    CarbonFootprintWidgetMonthDisplayModel(
                        MonthAndYear(Month.DECEMBER, 2022),
                        "Décembre 2022",
                        "Déc",
                        1000.0,
                        "1,0t"
                    ),
                    CarbonFootprintWidgetMonthDisplayModel(
                        MonthAndYear(Month.JANUARY, 2023),
                        "Janvier 2023",
                        "Jan",
                        900.24,
                        "900 kg"
                    )
                )
            ),
            onDiscoverCarbonFootprintClick = {}
        )
    }
}
