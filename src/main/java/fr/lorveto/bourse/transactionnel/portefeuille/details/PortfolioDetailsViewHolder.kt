/*
 * Holds the ValueDetailsView used by the value details screen.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.details

import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView

class PortfolioDetailsViewHolder(val view: ValueDetailsView)
