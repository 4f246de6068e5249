/*
 * Top-level functions turn the two opposition form view models into domain CheckRecord requests. A
 * signed check becomes a SignedCheck carrying amount, beneficiary and issue date. A range of
 * virgin checks becomes a VirginCheck carrying first, last and confirmation check numbers. Both
 * share the account, IBAN, reason, loss date and numberPv fields.
 */
package fr.lorveto.checkopposition.infrastructure

import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.OppositionReason
import java.math.BigDecimal

fun toFirstRequest(checkViewModel: InitCheckOppoSignedViewModel): CheckRecord.SignedCheck = checkViewModel.oppositionToRequest()

fun toSecondRequest(checkViewModel: InitCheckOppoVirginViewModel) : CheckRecord.VirginCheck = checkViewModel.secondOppositionToRequest()

/**
 * Stolen maps to THEFT and lost to LOST, and because this when is an expression with no else
 * branch, a new CheckOppoReason case will not compile until it is mapped here.
 */
fun CheckOppoReason.reasonToDomain() : OppositionReason =
    when(this) {
        CheckOppoReason.StolenReason -> OppositionReason.THEFT
        CheckOppoReason.LostReason -> OppositionReason.LOST
    }

/**
 * setScale(2) pads the amount to two decimals, so 12 becomes 12.00; without a rounding mode it
 * throws ArithmeticException when non-zero digits beyond two decimals would have to be dropped.
 */
fun InitCheckOppoSignedViewModel.oppositionToRequest() : CheckRecord.SignedCheck =
        CheckRecord.SignedCheck(
                checkNumber,
                accountName,
                anonymousIban,
                ibanCrypted,
                reason.reasonToDomain(),
                BigDecimal(amount).setScale(2),
                beneficiaryName,
                issueDate,
                lostDate,
                numberPv
        )

/**
 * Unlike the signed case, no amount, beneficiary or issue date is carried, and confirmCheckNumber
 * follows the reason.
 */
fun InitCheckOppoVirginViewModel.secondOppositionToRequest() : CheckRecord.VirginCheck =
        CheckRecord.VirginCheck(
                firstCheckNumber,
                lastCheckNumber,
                accountName,
                anonymousIban,
                ibanCrypted,
                reason.reasonToDomain(),
                confirmCheckNumber,
                lostDate,
                numberPv
        )
