/*
 * Starts an opposition for a check. The repository first decides whether it is allowed; if so, the
 * check goes into the session slot for its kind, signed or virgin, where CheckOppositionInteractor
 * later fetches and validates it. The outcome is handed to the presenter as one of four results.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.domain.CheckRecord
import fr.lorveto.checkopposition.domain.CheckRecord.SignedCheck
import fr.lorveto.checkopposition.domain.CheckRecord.VirginCheck
import fr.lorveto.checkopposition.infrastructure.CheckOppoException
import fr.lorveto.checkopposition.infrastructure.OppositionResultPresenter
import fr.lorveto.checkopposition.InitCheckOppositionRepository
import fr.lorveto.checkopposition.session.CheckSessionStore
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.NetworkException

class InitCheckOppoInteractor(
  private val repository: InitCheckOppositionRepository,
  private val checkSessionRepository: CheckSessionStore,
  private val presenter: OppositionResultPresenter) {

  fun initCheck(initCheckOppo: CheckRecord) {
    val result = try {
      if (repository.isInitAllowed(initCheckOppo)) {
        when (initCheckOppo) {
          is VirginCheck -> checkSessionRepository.setCheckVirgin(initCheckOppo)
          is SignedCheck -> checkSessionRepository.setCheckSigned(initCheckOppo)
        }.exhaustive
        InitCheckOppoResult.InitCheckOppoSuccess
      } else {
        InitCheckOppoResult.InitCheckOppoRejected
      }
    } catch (exception: CheckOppoException) {
      // A CheckOppoException maps to NotFound and a NetworkException to Failure, while a refused
      // check is Rejected and writes nothing to the session.
      InitCheckOppoResult.InitCheckOppoNotFound
    } catch (e: NetworkException) {
      InitCheckOppoResult.InitCheckOppoFailure
    }
    presenter.handleResult(result)
  }
}
