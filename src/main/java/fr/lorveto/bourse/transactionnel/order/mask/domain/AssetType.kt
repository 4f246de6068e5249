/*
 * Enumerates the asset kinds STOCK, FUND and BOND, plus a NOTHING value.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

enum class AssetType {
    STOCK,
    FUND,
    BOND,
    NOTHING
}
