/*
 * Loads the data needed to start a checkbook order and turns the raw response into a
 * CheckbookOrderInitInfo. getOrder calls the inherited load(Unit), and transformResponse is the
 * override that builds the result from the response. transformResponse first unwraps two nullable
 * layers, then maps the accounts, the person fields, the segment and the order criteria. The order
 * criteria go through small code tables for checkbook kinds and delivery modes.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryMode
import fr.lorveto.core.entity.checkbooks.order.CheckbookDeliveryModeOption
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderAccount
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderCriteria
import fr.lorveto.core.entity.checkbooks.order.CheckbookOrderInitInfo
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderKind
import fr.lorveto.core.entity.checkbooks.order.CheckbooksOrderType
import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository
import fr.lorveto.core.repository.checkbooks.CheckbookWrappedException
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init.CheckbooksAccount
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init.CheckbooksCriteria
import fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init.CheckbooksOrderInitResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.SegmentMapper

class CheckbooksOrderInitRepository(
        dataSource: DataSource<Unit, CheckbooksOrderInitResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, CheckbooksOrderInitResponse, CheckbookOrderInitInfo>(dataSource, cacheManager, exceptionLogger), CheckbookOrderRepository {

    /**
     * Only BnpNetworkException is wrapped in CheckbookWrappedException; any other exception leaves
     * this method unchanged.
     */
    override fun getOrder(): CheckbookOrderInitInfo =
            try {
                load(Unit)
            } catch (e: BnpNetworkException) {
                throw CheckbookWrappedException(e)
            }

    /**
     * Codes are matched as exact strings, so "06" gives CLIENT_FOLLOWED while "6", "03" or an
     * unlisted code falls to OTHER_MODE.
     */
    private fun toDeliveryMode(deliveryModeCode: String): CheckbookDeliveryMode {
        return when (deliveryModeCode) {
            "01" -> CheckbookDeliveryMode.AGENCY
            "02" -> CheckbookDeliveryMode.CLIENT_REGISTERED
            "06" -> CheckbookDeliveryMode.CLIENT_FOLLOWED
            else -> CheckbookDeliveryMode.OTHER_MODE
        }
    }

    /**
     * Same exact-string table as toDeliveryMode: "23" gives SIXTY, and anything not listed becomes
     * OTHER_TYPE rather than throwing.
     */
    private fun toCheckbookType(typeCode: String): CheckbooksOrderKind {
        return when (typeCode) {
            "21" -> CheckbooksOrderKind.THIRTY_WALLET
            "22" -> CheckbooksOrderKind.THIRTY
            "23" -> CheckbooksOrderKind.SIXTY
            "24" -> CheckbooksOrderKind.SIXTY_STUB
            else -> CheckbooksOrderKind.OTHER_TYPE
        }
    }

    /**
     * Copies the fields one to one and keeps the response's account order; an empty list gives an
     * empty list.
     */
    private fun toCheckbookAccounts(accounts: List<CheckbooksAccount>): List<CheckbookOrderAccount> {
        return accounts.map {
            CheckbookOrderAccount(
                    it.numCompte,
                    it.ibanCrypte,
                    it.libelleCompte,
                    it.isIndicCompteJoint
            )
        }
    }

    /**
     * Each option keeps both the mapped enum and the raw code, so an entry mapped to OTHER_TYPE or
     * OTHER_MODE still carries its original code and label.
     */
    private fun toOrderCriteria(critereCommande: CheckbooksCriteria): CheckbookOrderCriteria {
        return CheckbookOrderCriteria(
                critereCommande.listeCategories.map {
                    CheckbooksOrderType(
                            toCheckbookType(it.codeCategorie),
                            it.codeCategorie,
                            it.libelleCourt,
                            it.nbFeuillets
                    )
                },
                critereCommande.listeModeExpedition.map {
                    CheckbookDeliveryModeOption(
                            toDeliveryMode(it.codeLieu),
                            it.codeLieu,
                            it.libelleExpedition
                    )
                }
        )
    }

    override fun transformResponse(response: CheckbooksOrderInitResponse): CheckbookOrderInitInfo {
        // The two null checks use different messages, so the error shows whether the outer data or
        // the nested initialisation block was missing.
        val data = response.data ?: throw SimpleNetworkException("parent data must not be null")
        val initialisationCommande = data.initialisationCommande ?: throw SimpleNetworkException("data must not be null")
        return initialisationCommande.let {
            // Integer.valueOf needs civilitePersonne to be decimal text ("2" gives 2). Other text
            // throws NumberFormatException, which getOrder does not convert.
            CheckbookOrderInitInfo(
                    toCheckbookAccounts(it.listeComptes),
                    it.nomPersonne,
                    it.prenomPersonne,
                    Integer.valueOf(it.civilitePersonne),
                    it.ikpiPersonneConnecte,
                    SegmentMapper.parseSegment(it.typeClient),
                    it.urlAiguillage,
                    toOrderCriteria(it.critereCommande)
            )
        }
    }

    /**
     * The parameter is Unit, so every call shares this one cache entry.
     */
    override fun buildCacheKey(param: Unit): String? = "checkbooksOrderInit"

}
