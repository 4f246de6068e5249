/*
 * Loads the user's advisor contact and maps the raw ContactsResponse into a FullAdvisor. fetchInfo
 * passes Unit to the inherited load from ResponseRepository. This class overrides two members of
 * that base class: buildCacheKey gives a fixed key and transformResponse does the mapping. The
 * mapping turns empty strings into null, fills in a default civility and drops phone numbers whose
 * length is out of range.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.Advisor
import fr.lorveto.core.entity.contact.Civility
import fr.lorveto.core.entity.contact.FullAdvisor
import fr.lorveto.core.repository.contact.ContactFailureException
import fr.lorveto.core.repository.contact.ContactInfoRepository
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.NetworkException

class ContactRepositoryImpl(
    dataSource: DataSource<Unit, ContactsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, ContactsResponse, FullAdvisor>(dataSource, cacheManager, exceptionLogger),
    ContactInfoRepository {



    /**
     * Only the exact codes "M.", "Mle" and "Mme" are recognised. Null, empty and any other value
     * all give Civility.MR, so the raw value is also kept separately in civility.
     */
    @Throws(ContactFailureException::class)
    fun parseCivility(civility: String?) = when (civility) {
        null,"" -> Civility.MR
        "M." -> Civility.MR
        "Mle" -> Civility.MS
        "Mme" -> Civility.MRS
        else -> Civility.MR
    }

    @Throws(NetworkException::class)
    override fun transformResponse(response: ContactsResponse): FullAdvisor {
        // A response without data cannot be mapped and fails here instead of producing an empty
        // advisor.
        val data = response.data ?: throw ContactFailureException("data must not be null")
        return FullAdvisor(civilityType = parseCivility(data.civilite),
            civility = if (data.civilite == "") null else data.civilite,
            agency = if (data.agence == "") null else data.agence,
            idAgency = data.idAgence?.takeIf { it.isNotBlank() } ?: "",
            phone = if (data.telephone.isNullOrEmpty() || data.telephone.length < 4 || data.telephone.length > 19) null else data.telephone,
            name = Advisor(if (data.nom == "") null else data.nom, if (data.prenom == "") null else data.prenom),
            uid = if (data.idAgentAnnuaire == "") null else data.idAgentAnnuaire,
            retailId = if (data.fondCommerce == "") null else data.fondCommerce,
            address = if (!data.adresseAgence.isNullOrEmpty() && !data.codePostalAgence.isNullOrEmpty() && !data.villeAgence.isNullOrEmpty()) "${data.adresseAgence}, ${data.codePostalAgence} ${data.villeAgence}" else null,
            mail = if (data.mail == "") null else data.mail)
    }

    /**
     * The parameter is always Unit, so every call shares this single cache entry.
     */
    override fun buildCacheKey(param: Unit): String = CACHE_CONTACTS_KEY

    @Throws(NetworkException::class)
    override fun fetchInfo(): FullAdvisor = load(Unit)


    companion object {
        private const val CACHE_CONTACTS_KEY = "monConseiller"
    }
}
