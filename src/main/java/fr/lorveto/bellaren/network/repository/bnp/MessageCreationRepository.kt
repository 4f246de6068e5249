/*
 * Loads the settings for writing a new contact message and turns them into a NewMessageConfig:
 * recipients, themes, text limit and attachment limits. fetchStatus calls the inherited load with
 * Unit, and buildCacheKey always gives "creationMsg", so every call shares one key. In
 * transformResponse, recipients and themes without a non-empty id and name are dropped. Themes
 * first pass through filterThemes and themeLabel, which only change anything when the app is
 * HelloBank and the session has biometrics enabled. A missing recipient list, a missing theme
 * list, or an empty theme list raises ContactWrappedException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.NamedRef
import fr.lorveto.core.entity.contact.NewMessageConfig
import fr.lorveto.core.repository.contact.ContactStatusRepository
import fr.lorveto.core.repository.contact.ContactWrappedException
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.BmmMessageTheme
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.BmmCreationMsgResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class MessageCreationRepository(
    dataSource: DataSource<Unit, BmmCreationMsgResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val sessionRepository: SessionStore,
    private val applicationName: ApplicationName,
) : ResponseRepository<Unit, BmmCreationMsgResponse, NewMessageConfig>(
    dataSource,
    cacheManager,
    exceptionLogger,
), ContactStatusRepository {

    /** For HelloBank with `isBiometricEnabled` set, only the themes in [allowedThemeIds] are kept. */
    private fun filterThemes(themes: List<BmmMessageTheme>): List<BmmMessageTheme> =
        if (sessionRepository.isBiometricEnabled && applicationName.value == ApplicationName.HELLOBANK.value) {
            // A theme with a null id is never in allowedThemeIds, so it is dropped here.
            themes.filter { it.id in allowedThemeIds }
        } else {
            // Outside the HelloBank-with-biometrics case, every theme passes through, and
            // toThemeEntities still removes entries with empty fields.
            themes
        }

    /**
     * The id filter runs before the empty-field check. For example, themes ("01","A"), ("02","B")
     * and (null,"C") give only ("01","A") for HelloBank with biometrics, and ("01","A"),
     * ("02","B") otherwise.
     */
    private fun toThemeEntities(themes: List<BmmMessageTheme>): ArrayList<NamedRef> =
        filterThemes(themes).mapNotNull { bmmTheme ->
            val id = bmmTheme.id
            val libelle = bmmTheme.libelle
            // The isNullOrEmpty checks let id and libelle smart-cast to non-null String for
            // NamedRef and themeLabel.
            if (!id.isNullOrEmpty() && !libelle.isNullOrEmpty()) {
                NamedRef(id = id, label = themeLabel(id, libelle))
            } else null
        }.toCollection(ArrayList())

    /** Shows theme `"07"` as "Virements" for HelloBank with `isBiometricEnabled` set; the id is kept. */
    private fun themeLabel(id: String, libelle: String): String =
        if (sessionRepository.isBiometricEnabled &&
            applicationName.value == ApplicationName.HELLOBANK.value &&
            id == CHEQUIER_THEME_ID
        ) {
            "Virements"
        } else {
            libelle
        }

    @Throws(NetworkException::class)
    override fun transformResponse(response: BmmCreationMsgResponse): NewMessageConfig {
        val bmmResponse = response.data
        // Only a null destinataires list throws. An empty list, or one where every entry is
        // filtered out, yields an empty recipient list with no error.
        val recipients = bmmResponse.destinataires?.filter { !it.id.isNullOrEmpty() && !it.nom.isNullOrEmpty() }?.map {
            NamedRef(
                id = it.id,
                label = it.nom,
            )
        } ?: throw ContactWrappedException("Null Recipent", null)
        val themes = bmmResponse.themes?.let { toThemeEntities(it) }
            ?: throw ContactWrappedException("No theme", null)
        // Themes can be non-null yet empty after filtering, for example HelloBank with biometrics
        // when only theme "02" comes back, and that case is rejected too.
        if (themes.isEmpty()) throw ContactWrappedException("No theme", null)

        return NewMessageConfig(
            recipient = recipients,
            theme = themes,
            maxCharCount = if(bmmResponse.nbMaxCaracteres > 0 )bmmResponse.nbMaxCaracteres else 1,
            isPossibleToAddAttachment = bmmResponse.isPieceJointeActive,
            maxFileCount = bmmResponse.nbMaxFichiersTelechargeables,
            maxFileWeight = bmmResponse.tailleMaximalFichierEnOctets,
        )
    }

    @Throws(NetworkException::class)
    override fun fetchStatus(): NewMessageConfig {
        // The request takes no parameters, so Unit is the only value load receives.
        return load(Unit)
    }

    override fun buildCacheKey(param: Unit): String? {
        return creationMsgKey()
    }

    /**
     * CHEQUIER_THEME_ID is a compile-time constant, so allowedThemeIds can refer to it even though
     * it is declared after the list.
     */
    companion object {
        fun creationMsgKey() = "creationMsg"

        /** Theme ids kept by [filterThemes]. */
        private val allowedThemeIds = listOf(
            "01",
            CHEQUIER_THEME_ID,
            "99",
        )

        /** Theme id relabeled by [themeLabel]. */
        private const val CHEQUIER_THEME_ID = "07"
    }
}
