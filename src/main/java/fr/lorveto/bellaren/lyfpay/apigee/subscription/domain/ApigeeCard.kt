package fr.lorveto.bellaren.lyfpay.apigee.subscription.domain

/**
 * A card (financial instrument) the eligibility answer lists (declared nowhere: written from its
 * callers, which read it in three shapes joined here: the eligibility mapping fills it from the
 * JSON instrument, the personal information step finds the chosen card by id and number, the
 * confirmation call sends it back as an instrument).
 */
data class ApigeeCard(
    val cardId: String,
    val cardNumber: String,
    val expirationDate: String,
    val cardType: String
)
