package fr.lorveto.bellaren.network.model.bnp.listcards.data

/**
 * **Card Ceilings - JSON Config**
 */
data class CardCeilingsJsonConfig(
    val numCarteCrypte: String,
    val canal: String
)
