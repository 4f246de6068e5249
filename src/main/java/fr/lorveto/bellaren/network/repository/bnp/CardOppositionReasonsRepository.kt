/*
 * Loads the card opposition reasons and turns each reason code from the response into an
 * OppositionReason, paired with a label from the injected Transformer. loadOppositions calls the
 * inherited load with Unit, and load hands the response to transformResponse. Because the
 * parameter is always Unit, buildCacheKey gives the same fixed key on every call.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.card.domain.opposition.OppositionReason
import fr.lorveto.card.repository.CardDataException
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.bellaren.network.model.bnp.listcards.opposition.CardOppositionReasonsResponse
import fr.lorveto.bellaren.network.transformer.Transformer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.NetworkException

class CardOppositionReasonsRepository(
    dataSource: DataSource<Unit, CardOppositionReasonsResponse>,
    cacheManager: CacheManager,
    val cardOppositionReasonsTransformer: Transformer,
    exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, CardOppositionReasonsResponse, List<OppositionReason>>(dataSource, cacheManager, exceptionLogger),
    OppositionListSource {

    @Throws(NetworkException::class)
    override fun transformResponse(response: CardOppositionReasonsResponse): List<OppositionReason> {
        val list = mutableListOf<OppositionReason>()
        // A missing data block and a missing motif list both raise CardDataException. An empty
        // listeMotif still gives an empty list.
        val data = response.data ?: throw CardDataException("opposite reasons: data is null")
        val responseRestitutionCarte = data.responseRestitutionCarte
        if (responseRestitutionCarte?.listeMotif == null) {
            throw CardDataException("opposite reasons: data inside the data is null")
        }
        for (motif in responseRestitutionCarte.listeMotif) {
            // A motif without cleMotif fails here with a NullPointerException rather than a
            // CardDataException, and so does a code that the transformer maps to null.
            val reason = motif.cleMotif!!
            val label = cardOppositionReasonsTransformer.transform(reason)!!
            list.add(OppositionReason(reason, label))
        }
        return list
    }

    @Throws(NetworkException::class)
    override fun loadOppositions(): List<OppositionReason> {
        return load(Unit)
    }

    /**
     * Every call shares one key, and other code can read that key through the companion.
     */
    public override fun buildCacheKey(param: Unit): String? = key

    companion object {
        val key : String
            get() = "cardOppositionReasons"
    }
}
