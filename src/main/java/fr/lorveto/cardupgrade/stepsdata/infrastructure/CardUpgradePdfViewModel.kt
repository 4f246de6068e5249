package fr.lorveto.cardupgrade.stepsdata.infrastructure

/** The screens' name for a document row. */
typealias CardUpgradePdf = CardUpgradePdfViewModel

data class CardUpgradePdfViewModel(
    val pdfName : String,
    val pdfUrl : String
) {
    /**
     * Written out explicitly so the printed form shows only name and url.
     */
    override fun toString() : String =
        "CardUpgradePdfViewModel(name=$pdfName, url=$pdfUrl)"
}
