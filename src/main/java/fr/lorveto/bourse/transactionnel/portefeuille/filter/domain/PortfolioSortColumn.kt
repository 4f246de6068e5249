/*
 * The columns that the portfolio synthesis can be sorted by.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter.domain

enum class PortfolioSortColumn {
    LIBELLE,
    QUANTITE,
    MONTANT_TOTAL,
    COURS,
    VALUES;
}
