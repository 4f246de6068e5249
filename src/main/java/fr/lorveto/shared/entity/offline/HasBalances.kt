/*
 * Marks any type that exposes its OfflineAccountInfosBalances through a balances property.
 */
package fr.lorveto.shared.entity.offline

interface HasBalances {
    val balances: OfflineAccountInfosBalances
}
