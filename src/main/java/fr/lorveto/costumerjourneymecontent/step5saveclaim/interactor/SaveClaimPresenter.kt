/*
 * Receives each save-claim outcome, Success or Failure, from SaveClaimInteractor.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor

interface SaveClaimPresenter {
    fun present(result: SaveClaimInteractor.SaveClaimResult)
}
