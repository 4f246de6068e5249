/*
 * Groups the two error views: an ErrorView for functional messages and a DismissView for technical
 * ones.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView

class GlobalErrorMessageViews(
    val functionalMessageView: ErrorView,
    val technicalMessageView: DismissView
)
