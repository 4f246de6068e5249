package fr.lorveto.econsentement.cosignatories.infrastructure

/**
 * ViewModel to encapsulate the signatories' not signed data provided by the network.
 *
 * @property listLabel String
 * @property cosignatories List<SignProcessPendingCosignatoryViewModel>
 */
data class SignProcessPendingCosignatoriesViewModel(
        val listLabel: String,
        val cosignatories: List<SignProcessPendingCosignatoryViewModel>)
