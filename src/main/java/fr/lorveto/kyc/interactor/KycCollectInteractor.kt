/*
 * Fetches a KYC collect id on the caller's thread. KycOriginScreen turns the origin screen into a
 * name, and the repository is queried with that name. The outcome is wrapped as a KycCollectResult
 * and handed to KycResultPresenter.
 */
package fr.lorveto.kyc.interactor

import fr.lorveto.kyc.infrastructure.KycResultPresenter
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.repository.CollectIdRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class KycCollectInteractor(
    private val repository: CollectIdRepository,
    private val presenter: KycResultPresenter,
    private val kycOriginScreen: KycOriginScreen
) {

    /**
     * Fetches collect id and hands the result to [presenter].
     *
     * @param origin [OriginScreen]
     */
    fun fetchCollectId(origin: OriginScreen) {
        val result = try {
            KycCollectResult.Success(idCollect = repository.getCollectIdByOrigin(origin =
            kycOriginScreen.resolveOriginName(origin)))
        } catch (exception: BnpNetworkException) {
            // Only BnpNetworkException becomes a Failure; any other exception propagates and
            // nothing is presented.
            KycCollectResult.Failure(exception)
        }

        presenter.present(result)
    }

}
