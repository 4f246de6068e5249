/*
 * Sort direction for portfolio lists; isAscending is true only for ASC.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common

enum class SortOrder {
    ASC,
    DESC;

    val isAscending: Boolean
        get() {
            return this == ASC
        }
}
