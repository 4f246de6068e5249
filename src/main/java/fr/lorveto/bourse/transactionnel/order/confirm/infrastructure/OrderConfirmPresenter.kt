/*
 * Maps a confirmed order entity to display text and pushes it to the view. The entity's raw nature
 * label drives both the localized title and the order side. Its single timestamp is shown as a
 * date part and an hour part through one string resource. Account selection passes the id and name
 * straight through to the view.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.order.confirm.domain.OrderConfirmEntity
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderSide
import fr.lorveto.shared.android.formatter.DateFormatter

class OrderConfirmPresenter(private val view: OrderConfirmView,
                            private val dateFormatter: DateFormatter,
                            private val resources: Resources) {

    fun showOrderConfirmation(orderConfirmation: OrderConfirmEntity) {
        // The date and the time with seconds are formatted separately from the same LocalDateTime,
        // then merged into one string.
        view.showConfirmation(
            OrderConfirmViewModel(
            title = getNatureLabel(orderConfirmation.natureLabel),
            date = resources.getString(R.string.transactionnel_boursiere_comfirm_date_hour, dateFormatter.formatSmallDateTime(orderConfirmation.date), dateFormatter.formatShortHourWithSeconds(orderConfirmation.date)),
            reference = orderConfirmation.reference,
            orderType = orderConfirmation.natureLabel.toOrderType()
        ))
    }

    fun showAccount(id: String, name: String) {
        view.showSelectedAccount(accountId = id, accountName = name)
    }

    /**
     * Only the four known labels are matched exactly. Any other label, including an empty one,
     * falls back to BUY.
     */
    private fun String.toOrderType(): OrderSide = when (this) {
        "Achat" -> OrderSide.BUY
        "Vente" -> OrderSide.SELL
        "Achat OPCVM" -> OrderSide.BUY
        "Vente OPCVM" -> OrderSide.SELL
        else -> OrderSide.BUY
    }

    /**
     * For example, "Vente OPCVM" yields the vente_opcvm string, while an unknown label gives an
     * empty title.
     */
    private fun getNatureLabel(natureLabel: String) = when (natureLabel) {
        "Achat" -> resources.getString(R.string.transactionnel_bourse_achat)
        "Vente" -> resources.getString(R.string.transactionnel_bourse_vente)
        "Achat OPCVM" -> resources.getString(R.string.transactionnel_bourse_achat_opcvm)
        "Vente OPCVM" -> resources.getString(R.string.transactionnel_bourse_vente_opcvm)
        else -> ""
    }

    companion object
}
