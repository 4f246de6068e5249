/*
 * Pairs the stored eligibility data with the PDF documents chosen for its account, as returned by
 * the summary interactor's load.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.interactor

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.VirtualCardSavesData
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs.VirtualCardPdf

data class VirtualCardSavesDataWithPdfs(
    val savesData: VirtualCardSavesData,
    val pdfs: List<VirtualCardPdf>
)
