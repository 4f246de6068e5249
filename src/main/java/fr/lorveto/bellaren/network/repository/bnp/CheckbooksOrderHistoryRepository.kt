/*
 * Loads the checkbook order history and turns the raw response into domain orders. getHistory
 * passes Unit to the inherited load, and transformResponse (a base-class override) unwraps the
 * nested response and sends each entry through mapOrder. buildCacheKey returns one fixed key, so
 * every history request shares a single cache entry.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.checkbooks.history.CheckbookNoteType
import fr.lorveto.core.entity.checkbooks.history.CheckbookOrder
import fr.lorveto.core.entity.checkbooks.history.CheckbookShippingType
import fr.lorveto.core.interactors.PasswordFailureError
import fr.lorveto.core.repository.checkbooks.CheckbookHistoryRepository
import fr.lorveto.bellaren.network.model.bnp.checkbooks.history.BnpCheckbooksOrder
import fr.lorveto.bellaren.network.model.bnp.checkbooks.history.CheckbooksOrderHistoryResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter

class CheckbooksOrderHistoryRepository constructor(dataSource: DataSource<Unit, CheckbooksOrderHistoryResponse>,
                                                   cacheManager: CacheManager,
                                                   private val dateConverter: LocalDateConverter,
                                                   exceptionLogger: ErrorReporter

) : ResponseRepository<Unit, CheckbooksOrderHistoryResponse, List<CheckbookOrder>>(dataSource, cacheManager,exceptionLogger),
    CheckbookHistoryRepository {

    @Throws(BnpNetworkException::class)
    override fun getHistory(): List<CheckbookOrder> = load(Unit)

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: CheckbooksOrderHistoryResponse): List<CheckbookOrder> {
        // A missing data or history wrapper raises SimpleNetworkException, but a null order list
        // raises PasswordFailureError instead.
        val data = response.data ?: throw SimpleNetworkException("No data")
        val history = data.historiqueCommande ?: throw SimpleNetworkException("No order history")
        val orders = history.listeCommandes ?: throw  PasswordFailureError()

        // Orders that cannot be mapped are skipped
        val result  =  orders.map {
            try {
                mapOrder(it)
            } catch (e : java.lang.IllegalArgumentException){
                null
            }
        }.filterNotNull()

        // This also covers an order list that was empty from the start, so a successful call never
        // returns an empty list.
        if (result.isEmpty())
            throw  PasswordFailureError()

        return result
    }


    /**
     * Throws IllegalArgumentException when the date cannot be parsed, when the type, address or
     * shipping mode is null, or when a code is not recognised; nbChequier is copied unchecked.
     */
    @Throws(IllegalArgumentException::class)
    fun mapOrder(raw: BnpCheckbooksOrder): CheckbookOrder {

       val orderDate = dateConverter.parse(raw.dateCommande) ?: throw IllegalArgumentException("bad order date")
       val nbOrder = raw.nbChequier
       val rawNoteType = raw.typeChequier ?: throw IllegalArgumentException("no book type")

       // Only the four codes "021" to "024" are accepted, and any other code rejects the whole
       // order.
       val noteType =  when (rawNoteType){
            "021" -> CheckbookNoteType.WALLET_NOTES_30
            "022" -> CheckbookNoteType.NORMAL_NOTES_30
            "023" -> CheckbookNoteType.STUB_NOTES_60
            "024" -> CheckbookNoteType.NORMAL_NOTES_60
            else -> throw IllegalArgumentException("bad book type")
        }

       val address = raw.adresseLivraison ?: throw IllegalArgumentException("no order address")
       val rawShippingType = raw.modeLivraison ?: throw IllegalArgumentException("no shipping type")

       // Shipping modes "0", "1" and "2" map to the three delivery types, and any other value
       // rejects the order.
       val shipping =  when (rawShippingType) {
            "0" -> CheckbookShippingType.REGISTERED_TO_ADDRESS
            "1" -> CheckbookShippingType.AGENCY_PROVISION
            "2" -> CheckbookShippingType.FOLLOWED_TO_ADDRESS
            else -> throw IllegalArgumentException ("bad shipping type")
        }

      return CheckbookOrder(
           orderDate = orderDate,
           booksCount = nbOrder,
           bookType = noteType,
           address = address,
           shippingType = shipping
       )
    }

    /**
     * The Unit parameter carries nothing, so every call maps to the same constant key.
     */
    override fun buildCacheKey(param: Unit): String = getHistoryKey()

    companion object {
        // Placing the key on the companion makes it readable without a repository instance.
        fun getHistoryKey() = "checkbooksOrdersHistory"
    }
}
