/*
 * Binds the header part of the savings specification screen, which shows the balance, an optional
 * progress bar and an optional exceeding-amount text. The activity creates it through create,
 * which binds the view fields with ButterKnife. It then calls bindInfo when data arrives and
 * showExceedingAmount when the presenter reports it.
 */
package net.norvemex.mescomptes.hubsavings

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import fr.lorveto.android.common.hubsavings.HubSavingMaxAmountBar
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.specification.displaymodel.BalanceProgressDisplayModel
import fr.lorveto.shared.android.ui.view.setHtmlText
import net.norvemex.mescomptes.R

class HubSavingAccountSpecificationHeaderViewController private constructor(private val context: Context) {
    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance with its view
         * fields bound to view.
         */
        fun create(context: Context, view: View): HubSavingAccountSpecificationHeaderViewController {
            val controller = HubSavingAccountSpecificationHeaderViewController(context)
            ButterKnife.bind(controller, view)
            return controller
        }
    }

    @BindView(R.id.headerLayout)
    lateinit var headerLayout: View
    @BindView(R.id.balanceTextView)
    lateinit var balanceTextView: TextView
    @BindView(R.id.balanceProgressLayout)
    lateinit var balanceProgressLayout: View
    @BindView(R.id.specificationProgressbar)
    lateinit var specificationProgressbar: HubSavingMaxAmountBar
    @BindView(R.id.balanceDetailTextView)
    lateinit var balanceDetailTextView: TextView

    fun bindInfo(infoDisplayModel: AccountInfoDisplayModel) {
        bindTitle(infoDisplayModel)
        updateProgress(infoDisplayModel.balanceProgressDisplayModel)
    }

    fun showExceedingAmount(balance: String, percentageBalance: String, ceil: String) {
        balanceDetailTextView.visibility = View.VISIBLE
        // The string's format arguments are ceil, balance and percentageBalance, in that order,
        // which differs from the parameter order. The result is rendered as HTML.
        balanceDetailTextView.setHtmlText(context.getString(R.string.hub_saving_specification_exceeding_amount, ceil, balance, percentageBalance))
    }

    /**
     * A null model hides the whole progress block. Otherwise progress is converted with toInt and
     * divided by 100 for the bar, so 73 becomes 0.73.
     */
    fun updateProgress(progressModel: BalanceProgressDisplayModel?) {
        if (progressModel != null) {
            balanceProgressLayout.visibility = View.VISIBLE
            val progress = progressModel.progress.toInt()

            specificationProgressbar.progress = progress / 100f
            specificationProgressbar.color = ContextCompat.getColor(context, R.color.helloBlueCredit)
            // Requests a redraw so the new progress and color are drawn.
            specificationProgressbar.invalidate()
        } else {
            balanceProgressLayout.visibility = View.GONE
        }
    }

    fun bindTitle(infoDisplayModel: AccountInfoDisplayModel) {
        balanceTextView.text = infoDisplayModel.balance
    }
}
