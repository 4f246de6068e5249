package fr.lorveto.transfer.beneficiary.activation.repository

/**
 * Thrown when attempting to activate a ghost beneficiary
 */
class BeneficiaryCodeActivationException(
    cause: Throwable?
) : Throwable(cause)
