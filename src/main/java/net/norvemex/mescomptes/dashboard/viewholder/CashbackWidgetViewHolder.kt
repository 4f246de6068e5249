/*
 * Binds the cashback dashboard widget. The Factory inflates the layout without attaching it to its
 * parent. bind fills the statistics card from statisticsDisplayModel, flips the ViewFlipper to its
 * content child and sets the card tap to open the cashback rubric screen and log an analytics
 * event. showLoading flips back to child 0, while showError and clear hide the whole card view.
 */
package net.norvemex.mescomptes.dashboard.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.cashback.enlisted.rubric.CashbackRubricActivity
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel
import net.norvemex.mescomptes.databinding.WidgetCashbackBinding

open class CashbackWidgetViewHolder(
	private val binding: WidgetCashbackBinding,
	private val analytics: AnalyticsTracker2
) : WidgetViewHolder<DashboardWidgetDisplayModel.CashbackWidgetDisplayModel>(binding.root) {

	companion object Factory {
		@JvmStatic
        fun create(parent: ViewGroup, analytics: AnalyticsTracker2): CashbackWidgetViewHolder {
            val binding = WidgetCashbackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CashbackWidgetViewHolder(binding, analytics)
        }
	}

	override fun bind(data: DashboardWidgetDisplayModel.CashbackWidgetDisplayModel) {
		binding.cashbackWidgetContent.run {
			cashbackWidgetDateTextView.text = data.statisticsDisplayModel.date
			cashbackWidgetTotalAmountTextView.setAmount(data.statisticsDisplayModel.totalValidatedAmount)
			// totalValidatedAmountColor is a color resource id and is resolved against the view's context.
			cashbackWidgetTotalAmountTextView.setTextColor(
				ContextCompat.getColor(root.context, data.statisticsDisplayModel.totalValidatedAmountColor)
			)
			// The pending amount is built from a resource id plus the amount, while the total
			// amount above is set directly.
			cashbackWidgetPendingAmountTextView.setFormattedAmount(
				data.statisticsDisplayModel.totalPendingCashbackAmountResourceId,
				data.statisticsDisplayModel.totalPendingCashbackAmount
			)
			cashbackProcessingImageView.isVisible = data.statisticsDisplayModel.cashbackProcessing
		}

		// Child 2 holds the filled content, and child 0 is the one showLoading shows.
		binding.viewFlipper.displayedChild = 2

		// Each bind replaces the card's click listener, so only the latest binding's handler stays
		// attached. The activity is started before the event is tracked.
		binding.cardView.setOnClickListener {
			context.startActivity(CashbackRubricActivity.createIntent(context))
			analytics.trackButton("Widget accueil - cashback")
		}
	}

	override fun showError() {
		binding.cardView.isVisible = false
	}

	override fun showLoading() {
		binding.viewFlipper.displayedChild = 0
	}

	override fun clear() {
		binding.cardView.isVisible = false
	}
}
