package fr.lorveto.econsentement.cosignatories.infrastructure

/**
 * ViewModel to encapsulate the data that constitute a signatories' not signed data provided by the network.
 *
 * @property fullName String
 */
data class SignProcessPendingCosignatoryViewModel(
        val fullName: String)
