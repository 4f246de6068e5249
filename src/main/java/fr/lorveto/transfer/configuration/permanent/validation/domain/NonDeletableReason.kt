package fr.lorveto.transfer.configuration.permanent.validation.domain

/**
 * Why a permanent transfer can't be deleted (RestitutionVppRepository.checkVirementRestriction).
 */
enum class NonDeletableReason {
    SAVING_ACCOUNT, PEL_NOT_PERMITTED
}
