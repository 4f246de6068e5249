package fr.lorveto.econsentement.cosignatories.infrastructure

/**
 * ViewModel to encapsulate the signatories' signed data provided by the network.
 *
 * @property listLabel String
 * @property cosignatories List<SignProcessSignedCosignatoryViewModel>
 */
data class SignProcessSignedCosignatoriesViewModel(
        val listLabel: String,
        val cosignatories: List<SignProcessSignedCosignatoryViewModel>)
