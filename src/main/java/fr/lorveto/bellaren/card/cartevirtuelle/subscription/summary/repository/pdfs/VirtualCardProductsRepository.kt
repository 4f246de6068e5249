/*
 * Loads the product PDF list through the shared data repository and turns it into a map from
 * product to documents with absolute URLs. For example, two entries with product "BPF" holding one
 * and two PDFs become a single "BPF" key with three documents in order. A url "/doc.pdf" is
 * appended to baseUrl as is, with no separator added.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class VirtualCardProductsRepository(
    dataSource: DataSource<Unit, JsonVirtualCardProductsWithPdf>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val baseUrl: String,
) : DataRepository<Unit, JsonVirtualCardProductsWithPdf, VirtualCardProductsWithPdf>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger
) {

    override fun buildCacheKey(param: Unit): String? = null

    // Groups the PDFs by product and prefixes each URL with the base URL
    override fun transformResponse(response: JsonVirtualCardProductsWithPdf): VirtualCardProductsWithPdf =
        VirtualCardProductsWithPdf(
            productPdfs = response.productPdfs
                .groupBy(JsonVirtualCardProductPdfs::product)
                .mapValues { (_, productPdfs) ->
                    productPdfs.flatMap { dto ->
                        dto.pdfs.map { pdf -> VirtualCardPdf(pdf.name, baseUrl + pdf.url) }
                    }
                }
        )

    /**
     * Only BnpNetworkException is caught; the interactor treats the resulting null as an empty
     * document list.
     */
    fun fetchProductPdfs(): VirtualCardProductsWithPdf? =
        try {
            load(Unit)
        } catch (_: BnpNetworkException) {
            null
        }
}
