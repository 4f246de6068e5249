/*
 * Exposes the subscription interactor's two entry points, loading the status and deleting the
 * subscription, and adds no logic between caller and interactor.
 */
package fr.lorveto.extrabankingservices.details.cashback.infrastructure

import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackSubscriptionInteractor

class CashbackSubscriptionBridge(
    private val interactor: CashbackSubscriptionInteractor
) {

    fun loadStatus() = interactor.loadStatus()

    fun deleteSubscription() = interactor.deleteSubscription()

}
