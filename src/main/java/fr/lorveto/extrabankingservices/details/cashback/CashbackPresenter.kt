/*
 * Only holds a cashback detail view in a public property and has no behaviour.
 */
package fr.lorveto.extrabankingservices.details.cashback

import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackDetailView

class CashbackPresenter(
    val cashbackView: CashbackDetailView,
)
