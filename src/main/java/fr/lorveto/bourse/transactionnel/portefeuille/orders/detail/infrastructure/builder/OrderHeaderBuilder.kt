/*
 * Builds the order detail header from the order's details. The security name becomes the title,
 * and the security code is shown as given. The securities account number is masked by
 * AccountNumberMasker before it is put into the labelled resource string. The order name comes
 * from formatStatusLabel applied to the order's status label.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import android.content.res.Resources
import fr.lorveto.bourse.R
import fr.lorveto.bourse.transactionnel.AccountNumberMasker
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.PortfolioOrderDetail
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.PortfolioOrderDetailHeaderViewModel

class OrderHeaderBuilder(
    private val resources: Resources,
    private val titleBuilder: OrderStatusLabelFormatter,
    private val securityAccountNumberSanitizer: AccountNumberMasker
) {

    fun buildHeader(orderDetail: PortfolioOrderDetail) = PortfolioOrderDetailHeaderViewModel(
        title = orderDetail.orderDetails.securityName,
        codeIsin = orderDetail.orderDetails.securityCode,
        accountNumber = resources.getString(
            R.string.order_detail_security_account_label,
            securityAccountNumberSanitizer.maskAccountNumber(orderDetail.orderDetails.securityAccountNumber)
        ),
        orderName = titleBuilder.formatStatusLabel(orderDetail.orderDetails.orderStatusLabel)
    )
}
