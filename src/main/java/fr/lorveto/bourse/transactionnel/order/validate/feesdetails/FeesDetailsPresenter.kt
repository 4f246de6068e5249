/*
 * Stores the given FeesDetailsView as a read-only property and declares nothing else.
 */
package fr.lorveto.bourse.transactionnel.order.validate.feesdetails

import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsView

class FeesDetailsPresenter(val view: FeesDetailsView) {

}
