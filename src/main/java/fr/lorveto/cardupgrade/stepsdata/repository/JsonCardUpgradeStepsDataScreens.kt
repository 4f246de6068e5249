/*
 * Jackson model of the response's data object, holding the three screen lists read from snake_case
 * keys. Unknown keys are ignored, and @Keep stops shrinking from removing the class.
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonCardUpgradeStepsDataScreens(
    @JsonProperty("card_choice_screen")
    val cardChoiceScreen: List<JsonCardUpgradeStepsDataCardChoiceScreen>,
    @JsonProperty("options_choice_screen")
    val optionsChoiceScreen: List<JsonCardUpgradeStepsDataOptionsChoiceScreen>,
    @JsonProperty("summary_screen")
    val summaryScreen: List<JsonCardUpgradeStepsDataSummaryScreen>
)
