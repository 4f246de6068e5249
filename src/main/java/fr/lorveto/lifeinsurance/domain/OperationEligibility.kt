/*
 * Pairs an operation type with a flag saying whether it is eligible.
 */
package fr.lorveto.lifeinsurance.domain

data class OperationEligibility(
    val eligibility: Boolean,
    val operationType: OperationType
)
