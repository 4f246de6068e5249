/*
 * Runs the debit-opposition flow: pick an account, list its debits, select one operation, request
 * a preparation for it, then build the request URL. Every choice is stored in a shared
 * OpposedDebitSession whose fields start unset. An account must be chosen, through selectAccount
 * or getSelectedAccount, before any debit method runs. selectOperation must come before
 * submitOperation, and submitOperation before buildOperationRequest, or the session throws
 * IllegalStateException. The debit list is fetched again from the repository on each call and is
 * never kept here.
 */
package fr.lorveto.core.interactors.oppodebit

import fr.lorveto.core.entity.oppodebit.OpposedAccount
import fr.lorveto.core.entity.oppodebit.OpposedDebitPrepaConfiguration
import fr.lorveto.core.entity.oppodebit.OpposedDebitSaveConfiguration
import fr.lorveto.core.entity.oppodebit.OpposedOperation
import fr.lorveto.core.entity.oppodebit.OpposedUser
import fr.lorveto.core.repository.oppodebit.OppoDebitCacheRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitRepository
import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class OpposedDebitInteractor(
    private val initRepository: OppoDebitCacheRepository,
    private val accountsRepository: OppoDebitListRepository,
    private val opposedDebitSession: OpposedDebitSession,
    private val opposedDebitHistoryRepository: OppoDebitRepository,
    private val opposedDebitSaveRepository: OppoDebitUrlRepository,
    private val opposedDebitPrepaRepository: OppoDebitConfigRepository
) {

    /**
     * When no account has this IBAN, the session keeps its previous account, or stays unset.
     */
    fun selectAccount(iban: String) =
        opposedDebitSession.setOpposedAccountIfPresent(accountsRepository.getOppoDebits().firstOrNull { it.iban == iban })


    @Throws(BnpNetworkException::class)
    fun groupOperationsByCategory(): Map<OpposedUser, List<OpposedAccount>> =
        accountsRepository.getOppoDebits()
            .groupBy {
                it.user
            }


    @Throws(BnpNetworkException::class)
    fun getPendingOperations(): List<OpposedOperation> =
        opposedDebitHistoryRepository.getDebitsByIban(opposedDebitSession.opposedAccount.iban)
            .filter {
                !it.isRecorded
            }


    @Throws(BnpNetworkException::class)
    fun groupScheduledByMonth(): Map<LocalDate, List<OpposedOperation>> =
        opposedDebitHistoryRepository.getDebitsByIban(opposedDebitSession.opposedAccount.iban)
            .filter {
                it.isRecorded
            }.groupBy {
                // Setting the day to 1 makes the first day of the month the key, so debits on the
                // 3rd and the 28th of one month fall in the same group.
                it.date.withDayOfMonth(1)
            }


    @Throws(BnpNetworkException::class)
    fun selectOperation(id: String) {
        (opposedDebitHistoryRepository.getDebitsByIban(opposedDebitSession.opposedAccount.iban)
            .firstOrNull { it.id == id } ?: throw NoOpposedOperationException())
            .let {
                opposedDebitSession.updateOperation(
                    it
                )
            }
    }


    @Throws(BnpNetworkException::class)
    fun submitOperation() =
        opposedDebitSession.opposedOperation.let { op ->
            OpposedDebitPrepaConfiguration(
                number = op.transmitterNumber,
                name = op.transmitterName,
                refContract = op.contractReference,
                date = op.date.format(
                    DateTimeFormatter.ofPattern("dd/MM/yyyy")
                ),
                amount = op.amount.toString(),
                iban = opposedDebitSession.opposedAccount.iban
            )
        }.let { conf ->
            opposedDebitSession.updatePrepa(opposedDebitPrepaRepository.requestOppoDebit(conf))
        }

    @Throws(BnpNetworkException::class)
    fun buildOperationRequest(): String =
        OpposedDebitSaveConfiguration(
            opposedDebitSession.opposedAccount.iban,
            opposedDebitSession.opposedOperation,
            opposedDebitSession.opposedPrepa
        ).let { config ->
            opposedDebitSaveRepository.buildOppoDebitUrl(config)
        }

    fun getAccountLabel() =
        opposedDebitSession.opposedAccount.label

    fun getAccountNumber() =
        opposedDebitSession.opposedAccount.number

    fun getOpposedOperation() =
        opposedDebitSession.opposedOperation

    /**
     * Fetches the account list again on every call and counts it.
     */
    fun hasMultipleAccounts(): Boolean =
        accountsRepository.getOppoDebits().size > 1


    @Throws(BnpNetworkException::class)
    fun getSelectedAccount(): OpposedAccount =
        opposedDebitSession.resolveAccount(
            accountLambda = {
                initRepository.resetCache()
                accountsRepository.getOppoDebits().firstOrNull { it.isFavorite }
                        ?: accountsRepository.getOppoDebits().firstOrNull()
                        ?: throw NoOpposedAccountException()
            }
        )
}
