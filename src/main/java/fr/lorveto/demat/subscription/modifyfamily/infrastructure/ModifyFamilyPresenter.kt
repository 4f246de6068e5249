/*
 * Translates interactor outcomes into modify-family view calls: validation states, and account
 * results shown with a feature-flag notice.
 */
package fr.lorveto.demat.subscription.modifyfamily.infrastructure

import fr.lorveto.demat.shared.infrastructure.DefaultViewModelMapper
import fr.lorveto.demat.subscription.modifyfamily.interactor.ModifyFamilyPresenter as ModifyFamilyInteractorOutput
import fr.lorveto.demat.subscription.modifyfamily.interactor.ModifyFamilyResult
import fr.lorveto.demat.subscription.validation.interactor.ValidationViewState
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * The interactor's ModifyFamilyPresenter is imported under an alias because this class shares its
 * simple name.
 */
class ModifyFamilyPresenter(
  private val featureFlipper: FeatureFlipper,
  private val view: ModifyFamilyView,
  private val errorPresenter: ErrorPresenter,
  private val userAccountsPresenterForHomeImpl: DefaultViewModelMapper,
) : ModifyFamilyInteractorOutput {
  override fun showValidationResult(response: ValidationViewState) = with(view) {
    // Only StateCompleted and Failure reach the view; any other ValidationViewState is ignored.
    when (response) {
      is ValidationViewState.StateCompleted -> showValidationSuccess()
      is ValidationViewState.Failure -> showValidationError()
      else -> Unit
    }
  }

  override fun showUserAccounts(response: ModifyFamilyResult) = with(view) {
    when (response) {
      is ModifyFamilyResult.Success -> {
        // These are two separate flag queries; if neither returns true, no notice is shown.
        when {
          featureFlipper.isDisabled(FeatureFlag.DEMAT_ORL_DEACTIVATION) -> showDeactivationNotice()
          featureFlipper.isEnabled(FeatureFlag.DEMAT_ORL_DEACTIVATION) -> showActivationNotice()
        }
        // Inside with(view), this resolves to the view's list method, not a recursive call, since
        // view is the innermost receiver.
        showUserAccounts(userAccountsPresenterForHomeImpl.toViewModels(response.userAccounts))
      }
      is ModifyFamilyResult.Failure -> showError(errorPresenter.toDisplayModel(response.throwable))
    }
  }
}
