/*
 * Runs the final validation of a subscription. It loads the initialisation data, builds the
 * parameters from that data and the draft, sends them to the validation repository and hands
 * exactly one result to the presenter on each execute call. Failures from either repository are
 * rewrapped with the validation result type, and specific failures keep their message.
 */
package fr.lorveto.livreta.alimentationautomatique.interactor

import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueViewPresenter
import fr.lorveto.livreta.common.domain.LivretAInitialisationValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAValidationSouscription
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.livreta.common.repository.ValidationRepository

class ParamValidationInteractor(
    private val repository: LivretASouscriptionRepository,
    private val paramBuilder: ParamBuilder,
    private val validationRespository: ValidationRepository,
    private val presenter: AlimentationAutomatiqueViewPresenter) {

  fun execute() {
    val initialisationParameters = repository.loadInitialisationValidation()
    val subscriptionResult = when (initialisationParameters) {

      is Result.Success -> {
        validateParams(initialisationParameters)
      }

      is Result.SpecificFailure -> Result.SpecificFailure<LivretAValidationSouscription>(initialisationParameters.message)
      is Result.GeneralFailure -> Result.GeneralFailure<LivretAValidationSouscription>()
    }
    presenter.presentSubscription(subscriptionResult)
  }

  private fun validateParams(
      initialisationParameters: Result.Success<LivretAInitialisationValidationSouscription>): Result<LivretAValidationSouscription> {

    val validationParameters = paramBuilder.buildParams(initialisationParameters)
    return if (validationParameters != null) {
      // Only reached when every required draft field was present; from the answer, only the
      // accountId and gccId are copied into the result.
      val answer = validationRespository.validate(validationParameters)
      when (answer) {
        is Result.Success -> Result.Success(LivretAValidationSouscription(answer.responseValue.accountId,
            answer.responseValue.gccId))
        is Result.SpecificFailure -> Result.SpecificFailure(answer.message)
        is Result.GeneralFailure -> Result.GeneralFailure()
      }
    } else {
      // Missing draft fields are reported like a general repository failure, with no message.
      Result.GeneralFailure()
    }
  }

}
