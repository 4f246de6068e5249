/*
 * Supplies the lists of eligible accounts and of RIB entries, each from one upstream source. Both
 * getters follow the same pattern: a BnpNetworkException from the source is rethrown as
 * DocumentWrapperException, and an empty result becomes DocumentDetailException. Callers therefore
 * get either a non-empty list or one of those two exceptions. The two calls are independent and
 * keep no state between them.
 */
package fr.lorveto.core.interactors.demat

import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.entity.rib.SimpleRib
import fr.lorveto.core.repository.document.DocumentDetailException
import fr.lorveto.core.repository.document.DocumentListRepository
import fr.lorveto.core.repository.document.DocumentWrapperException
import fr.lorveto.core.repository.rib.RibListRepository
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

open class DematRibInteractor(private val sessionRepository: SessionStore,
                              private val documentListRepository: DocumentListRepository,
                              private val accountListInteractor: AccountsInteractor2,
                              private val accountListDetailInteractor: AccountsInteractor,
                              private val documentPdfInteractor: DocumentPdfInteractor,
                              private val ribListRepository: RibListRepository) {

    @Throws(DocumentDetailException::class, DocumentWrapperException::class)
    fun getRibEligibleAccounts(): List<RawAccount> {
        // The sorted aggregated account list is taken as is, with no further filtering here.
        val accounts = try {
            accountListInteractor.getAggregatedAccountsSorted()
        } catch (ex: BnpNetworkException) {
            throw DocumentWrapperException(ex)
        }
        // takeIf yields null for an empty list, which the elvis operator turns into the exception,
        // and a non-empty list is returned unchanged.
        return accounts.takeIf { it.isNotEmpty() }
                ?: throw DocumentDetailException("rib eligible account list is empty")
    }

    @Throws(DocumentDetailException::class, DocumentWrapperException::class)
    fun getEligibleRibs(): List<SimpleRib> {
        val ribs = try {
            ribListRepository.getRibs()
        } catch (ex: BnpNetworkException) {
            throw DocumentWrapperException(ex)
        }
        // An empty RIB list fails with DocumentDetailException rather than being returned empty.
        return ribs.takeIf { it.isNotEmpty() }
                ?: throw DocumentDetailException("rib eligible account list is empty")
    }
}
