/*
 * Wraps a PortfolioView so it can be stored and passed as one object.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common

class PortfolioViewHolder(val view: PortfolioView)
