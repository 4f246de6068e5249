/*
 * The four cashback states as stateless singletons; together with ConsentPending they make up the
 * closed set that status mappings switch over.
 */
package fr.lorveto.extrabankingservices.details.cashback.domain

sealed interface CashbackStatus {

    object NotEligible : CashbackStatus
    object Disabled : CashbackStatus
    object ConsentMissing : CashbackStatus
    object Active : CashbackStatus

}
