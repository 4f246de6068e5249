/*
 * Builds the recommendations widget display model from the widget's recommendation count. The
 * message and number-label string resources are chosen by that count. The title comes from
 * resources, and isBpfAdvice from the BPF_RECOMMENDATION feature flag.
 */
package net.norvemex.mescomptes.dashboard.presenter

import android.content.res.Resources
import fr.lorveto.core.entity.widget.RecommendationsWidget
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.RecommendationsWidgetDisplayModel

class RecommendationsWidgetPresenter2 constructor(
    private val resources: Resources,
    private val featureFlipper: FeatureFlipper
) : WidgetPresenter<RecommendationsWidget>(RecommendationsWidget::class.java) {

    /**
     * count is read three times: for the message, for the number label and for showNumber, which
     * is false only when count is zero or below.
     */
    override fun createDisplayModel(recommendationsWidget: RecommendationsWidget) =
        RecommendationsWidgetDisplayModel(
            title = resources.getString(R.string.widget_recommendations_title),
            message = getMessageResId(recommendationsWidget),
            showNumber = recommendationsWidget.count > 0,
            numberValue = recommendationsWidget.count,
            isBpfAdvice = featureFlipper.isEnabled(FeatureFlag.BPF_RECOMMENDATION),
            numberText = getNumberTextResId(recommendationsWidget)
        )

    /**
     * A count of 0 maps to the no-proposition message and 1 to the single message. Any other
     * value, negatives included, takes the multi message, so a count of 3 gives multi.
     */
    private fun getMessageResId(recommendationsWidget: RecommendationsWidget): Int {
        return when (recommendationsWidget.count) {
            0 -> R.string.widget_recommendations_message_no_proposition
            1 -> R.string.widget_recommendations_message_proposition_single
            else -> R.string.widget_recommendations_message_proposition_multi
        }
    }

    /**
     * Only counts above one use the plural label. Counts of 0 and 1 both get the single label,
     * though showNumber is false at zero.
     */
    private fun getNumberTextResId(recommendationsWidget: RecommendationsWidget): Int {
        return when {
            recommendationsWidget.count > 1 -> R.string.widget_recommendations_number_text_multi
            else -> R.string.widget_recommendations_number_text_single
        }
    }
}
