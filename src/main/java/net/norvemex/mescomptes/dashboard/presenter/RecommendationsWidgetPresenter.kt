/*
 * Builds the recommendations widget's display model from the widget's count, reading the title,
 * message and count text from Android string and plural resources.
 */
package net.norvemex.mescomptes.dashboard.presenter

import android.content.res.Resources
import javax.inject.Inject
import fr.lorveto.core.entity.widget.RecommendationsWidget
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel

class RecommendationsWidgetPresenter @Inject constructor(
        private val resources: Resources)
    : WidgetPresenter<RecommendationsWidget>(RecommendationsWidget::class.java) {

    public override fun createDisplayModel(recommendationsWidget: RecommendationsWidget): DashboardWidgetDisplayModel.BpfRecommendationsWidgetDisplayModel {
        val title = resources.getString(R.string.widget_bpf_recommendations_title)
        // The count is passed both as the plural quantity and as the format argument, so the
        // chosen plural form and the number shown agree.
        val message = resources.getQuantityString(R.plurals.widget_bpf_recommendations_message_proposition, recommendationsWidget.count, recommendationsWidget.count)
        val hasRecommendations = recommendationsWidget.count > 0
        val recommendationsCount = recommendationsWidget.count
        val recommendationsNumberText = formatRecommendationsCount(recommendationsWidget.count)
        return DashboardWidgetDisplayModel.BpfRecommendationsWidgetDisplayModel(
                title, message, hasRecommendations, recommendationsCount, recommendationsNumberText)
    }

    /**
     * Zero uses a dedicated string rather than the plural resource. Every other value, negatives
     * included, goes through getQuantityString with the count inserted; for example, 3 gives the
     * form for 3 with 3 filled in.
     */
    fun formatRecommendationsCount(count: Int): String {
        return when (count) {
            0 -> resources.getString(R.string.widget_bpf_no_recommendations_number_text)
            else -> resources.getQuantityString(R.plurals.widget_bpf_recommendations_number_text, count, count)
        }
    }
}
