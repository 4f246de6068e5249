/*
 * Passes URLs to the interactor, openUrl to handleUrl and openExternalUrl to handleRepositoryUrl,
 * and returns their results.
 */
package fr.lorveto.hubproduct.nextstep.infrastructure

import fr.lorveto.hubproduct.nextstep.interactors.NextStepInteractor

class NextStepLinkOpener constructor(@JvmField val interactor: NextStepInteractor) {

    fun openUrl(url: String) = interactor.handleUrl(url)

    fun openExternalUrl(url: String) = interactor.handleRepositoryUrl(url)

}
