package fr.lorveto.econsentement.cosignatories.infrastructure

/**
 * ViewModel to encapsulate the data that constitute a signatories' signed data provided by the network.
 *
 * @property fullName String
 * @property signatureDate String
 */
data class SignProcessSignedCosignatoryViewModel(
        val fullName: String,
        val signatureDate: String)
