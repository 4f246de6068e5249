package fr.lorveto.cardupgrade.stepsdata.infrastructure

data class CardUpgradePdfViewModel(
    val name : String,
    val url : String
) {
    /**
     * Written out explicitly so the printed form shows only name and url.
     */
    override fun toString() : String =
        "CardUpgradePdfViewModel(name=$name, url=$url)"
}
