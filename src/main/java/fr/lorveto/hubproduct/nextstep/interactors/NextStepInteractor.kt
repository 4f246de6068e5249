/*
 * Resolves a NextStepTarget into exactly one presenter call. Targets arrive from three places:
 * handleUrl uses the product card repository, handleRepositoryUrl uses the detail repository, and
 * checkSession fetches an alias for the logged-in profile. The EerMineur target loops back through
 * checkSession, so dispatch can re-enter itself with the fetched target. The Callback target
 * writes the pop-up fields into the shared CallbackProductParametres before opening the next
 * screen, which hands that data across through memory rather than through arguments.
 */
package fr.lorveto.hubproduct.nextstep.interactors

import fr.lorveto.hubproduct.callback.repository.CallbackProductParametres
import fr.lorveto.hubproduct.card.repository.NextStepTarget
import fr.lorveto.hubproduct.card.repository.ProductCardRepository
import fr.lorveto.hubproduct.nextstep.eermineur.AliasRepository
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepPresenter
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class NextStepInteractor
constructor(
    private val presenter: NextStepPresenter,
    private val featureFlipper: FeatureFlipper,
    private val repositoryDetail: ProductInformationDetailRepository,
    private val repository: ProductCardRepository,
    private val repositoryEerMineur: AliasRepository,
    private val repositorySession: SessionStore,
    private val productHubParamInMemoryRepository: CallbackProductParametres
) {

    /**
     * Checks if the user is authenticated.
     */
    fun checkSession(){
        // With no profile in the session, no alias is fetched and the flow ends through
        // presenter.close.
        val profile = repositorySession.profile
        if (profile != null){
            // The alias repository returns a NextStepTarget, which is dispatched like any other.
            dispatch(repositoryEerMineur.fetchAlias(profile.identifier))
        } else {
            presenter.close()
        }
    }

    fun dispatch(target: NextStepTarget) {
        // The when is used as an expression because its value feeds exhaustive, so every
        // NextStepTarget subtype needs a branch here.
        when(target) {
            is NextStepTarget.Cashback -> presenter.openSettings()
            is NextStepTarget.CampusServices -> presenter.openWebView(target.label, target.webViewUrl)
            is NextStepTarget.Mobileo -> presenter.showLogin()
            is NextStepTarget.LivretA -> presenter.showError()
            is NextStepTarget.PretPerso -> presenter.openCardsList()
            is NextStepTarget.Meg -> {
                // The Meg target opens only when the MEG flag is on. Otherwise navigateBack shows
                // the disabled-feature screen.
                if (featureFlipper.isEnabled(FeatureFlag.MEG)) {
                    presenter.openMegScreen()
                } else {
                    presenter.navigateBack()
                }
            }
            is NextStepTarget.DeepLink -> presenter.openDeepLink(target.deepLinkUrl)
            is NextStepTarget.Popup -> presenter.showPopUp(target.popup)
            is NextStepTarget.Callback -> {
                // These fields must be stored before openStore, so that whatever the view shows
                // for displayCallback finds them already set.
                productHubParamInMemoryRepository.popTitle = target.popup.popTitle
                productHubParamInMemoryRepository.telNumber = target.popup.telNumber
                productHubParamInMemoryRepository.telNumberImg = target.popup.telNumberImg
                productHubParamInMemoryRepository.hours = target.popup.hours
                productHubParamInMemoryRepository.popContent = target.popup.popContent
                productHubParamInMemoryRepository.displayCallback = target.popup.displayCallback
                productHubParamInMemoryRepository.name = target.popup.name
                presenter.openStore()
            }
            is NextStepTarget.WebView -> presenter.openExternalWebView(target.label, target.webViewUrl)
            is NextStepTarget.ExternalBrowser -> presenter.openUrl(target.url)
            is NextStepTarget.EerMineur -> checkSession()
            is NextStepTarget.Appdetect -> presenter.openApp(target.appPackage)
            // Travel and Carvi are matched by identity without "is", so they are single objects
            // rather than classes with data.
            NextStepTarget.Travel -> presenter.openCustomerArea()
            is NextStepTarget.Prevoyance -> presenter.showRefresh()
            NextStepTarget.Carvi -> presenter.showSupport()
            is NextStepTarget.None -> presenter.close()
        }.exhaustive
    }

    // Lets the card repository turn the URL into a target, then routes that target.
    fun handleUrl(url: String) {
        dispatch(repository.loadNextStepAction(url))
    }

    // Same routing as handleUrl, but the target comes from the product information detail
    // repository.
    fun handleRepositoryUrl(url: String) {
        dispatch(repositoryDetail.fetchNextStepAction(url))
    }
}
