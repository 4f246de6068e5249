/*
 * Wraps a transaction repository and a profile interactor so callers can accept or refuse a
 * transaction, read the pending and finished lists, and load one transaction's context. The
 * pending count is built on the pending list: a failed fetch is logged and counted as zero, and
 * entries flagged isPaylibTransaction are left out. getTransaction first updates the profile for
 * the given seaId and asks for the transaction context only if that update succeeds.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.transaction

import fr.lorveto.keypass.rewrite.domain.model.TransactionModel
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.ProfileInfoResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.profile.UpdateProfileInfoRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.AcceptTransactionRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.ActionResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.CheckResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionListResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.transaction.TransactionValidationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.profile.TaProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.transaction.TransactionRepository
import timber.log.Timber

class TransactionInteractor(
    private val taTransactionRepository: TransactionRepository,
    private val interactorProfile: TaProfileInteractor
) {

    /**
     * Packs the three arguments into an AcceptTransactionRequest and passes it to the repository's
     * acceptTransaction; a null token or signature goes into the request unchanged.
     */
    fun createTransaction(
        contextId: String,
        token: String?,
        signature: String?
    ): CheckResult =
        taTransactionRepository.acceptTransaction(AcceptTransactionRequest(contextId, token, signature))

    /**
     * Sends a refusal for contextId through the repository and returns its ActionResult.
     */
    fun getTransactionByContext(contextId: String): ActionResult =
        taTransactionRepository.refuseTransaction(contextId)

    /**
     * Returns the repository's pending transactions, not the finished ones.
     */
    fun getCurrentTransactionState(): TransactionListResult =
        taTransactionRepository.getPendingTransactions()

    /**
     * A failed fetch returns 0, the same as an empty or all-Paylib list, so callers cannot tell
     * the two apart from the count alone.
     */
    fun countPendingTransactions() =
        when (val result = getCurrentTransactionState()) {
            is TransactionListResult.Failure -> {
                Timber.d(result.error)
                0
            }

            is TransactionListResult.Success -> countUnfinishedTransactions(result.transactions)
        }

    fun getTransactionDetails(transactionId: String): TransactionValidationResult =
        taTransactionRepository.getTransactionContext(transactionId)

    /**
     * Returns the repository's finished transactions, the counterpart of
     * getCurrentTransactionState.
     */
    fun getTransactionState(): TransactionListResult =
        taTransactionRepository.getFinishedTransactions()

    /**
     * If the profile update fails, its error is wrapped in TransactionValidationResult.Failure and
     * the transaction context is never requested.
     */
    fun getTransaction(transactionId: String, seaId: String): TransactionValidationResult =
        when (val profileInfoResult = interactorProfile.updateProfileInfo(
            UpdateProfileInfoRequest(
                profileID = seaId
            )
        )) {
            is ProfileInfoResult.ProfileInfoFailure -> TransactionValidationResult.Failure(profileInfoResult.error)
            is ProfileInfoResult.ProfileInfoSuccess -> getTransactionDetails(
                transactionId
            )
        }

    /**
     * Only entries with isPaylibTransaction false are counted; for example, three models with one
     * Paylib entry give 2.
     */
    fun countUnfinishedTransactions(sdkTransactionsList: List<TransactionModel>): Int =
        sdkTransactionsList
            .filter { !it.isPaylibTransaction }
            .size
}
