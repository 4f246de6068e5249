/*
 * Holds the display-ready card fields that CardDetailsPresenterImpl builds from a Card for
 * CardDetailsView.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure

data class VirtualCardGreenViewModel(
    val cardId: String,
    val cardNumber: String,
    val cardType: String,
    val ownerName: String,
    val expirationDate: String,
    val cardImage: Int,
    val debitType: String,
)
