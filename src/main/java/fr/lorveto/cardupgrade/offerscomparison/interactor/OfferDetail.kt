package fr.lorveto.cardupgrade.offerscomparison.interactor

/**
 * One row of a card's comparison sheet: the row's name, its value for the card (the contribution
 * amount or the option's text) and the index of the legal mention it refers to.
 */
data class OfferDetail(val name: String, val value: String, val legalIndex: String)
