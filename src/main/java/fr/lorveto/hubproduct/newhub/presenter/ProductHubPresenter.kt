/*
 * Converts interactor entities and banner states into display models and hands each result to a
 * NewHubView, one view call per public method. Every public method is a single expression: a
 * private extension function does the conversion, then the view receives the model. All mappers
 * share the nullable HubAction conversion at the bottom, and Celebrus banners go through the
 * injected BannerDisplayModelMapper. The presenter keeps no state beyond these two collaborators,
 * so its methods have no required call order.
 */
package fr.lorveto.hubproduct.newhub.presenter

import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModelMapper
import fr.lorveto.hubproduct.newhub.domain.HubBannerState
import fr.lorveto.hubproduct.newhub.interactor.BeyondBankingEntity
import fr.lorveto.hubproduct.newhub.interactor.CustomizedOffersEntity
import fr.lorveto.hubproduct.newhub.interactor.MainContentEntity
import fr.lorveto.hubproduct.newhub.interactor.MoreOffersEntity
import fr.lorveto.hubproduct.newhub.interactor.SlideItem
import fr.lorveto.hubproduct.newhub.interactor.TipsEntity
import fr.lorveto.hubproduct.newhub.view.NewHubView

class ProductHubPresenter(
    val view: NewHubView,
    val transformer: BannerDisplayModelMapper
) {

    companion object {

    }

    fun showTitle(title: String) = view.showPhone(title)


    /**
     * Builds the whole main-content model, but only its title reaches the view's showMessage.
     */
    fun showMainContent(entity: MainContentEntity) = view.showMessage(entity.toMainContent().title)

    /**
     * Keeps only the Celebrus slides of the mixed slideshow and joins their interaction point
     * lists in slide order. For example, slides holding [a] and [b, c] give [a, b, c]. A null
     * slideshow gives an empty list.
     */
    private fun MainContentEntity.toMainContent() : ProductHubMainContentDisplayModel {
        // Extract Celebrus interactionPoints from SlideItems
        val interactionPoints = slideshow?.filterIsInstance<SlideItem.Celebrus>()?.flatMap { it.interactionPoints } ?: emptyList()

        return ProductHubMainContentDisplayModel(
            title = title,
            subtitle = subtitle,
            celebrusInteractionPoints = interactionPoints
        )
    }

    fun showMoreOffers(entity: MoreOffersEntity) = view.showPopUp(entity.toMoreOffers())

    /**
     * allOffers is always null here. The footer keeps ending only when it is non-empty, so an
     * empty string and null both give no footer.
     */
    private fun MoreOffersEntity.toMoreOffers() : ProductHubMoreOffersDisplayModel{
        return ProductHubMoreOffersDisplayModel(
            title = title,
            subtitle = subtitle,
            elements = elements?.map { it ->
                // Mapping string to enum (empty/null becomes GHOST)
                val offerType = when (it.type) {
                    "navigableBox" -> OfferType.NAVIGABLE
                    else -> OfferType.GHOST // nulls (optional) and "" (empty rows) become GHOST
                }
                // Only the exact string navigableBox gives NAVIGABLE, and any other spelling or
                // case falls to GHOST. The other fields copy across, with picto becoming icon.
                ElementDisplayModel(
                    order = it.order,
                    title = it.title,
                    type = offerType,
                    icon = it.picto,
                    action = it.action.toAction(),
                    startNewOffer = it.startNewOffer,
                    endNewOffer = it.endNewOffer,
                    textNewOffer = it.textNewOffer
                )
            },
            footer = ending?.takeIf { it.isNotEmpty() },
            allOffers = null,
        )
    }

    /**
     * Each banner state becomes exactly one slide in the same position, so the list has the
     * input's size.
     */
    fun showSlideShow(slideShowList: List<HubBannerState>) = view.showActions(slideShowList.toSlides())

    /**
     * A null slideshow still calls the view, with an empty list.
     */
    fun showBasicSlides(entity: MainContentEntity) = view.showActions(entity.toBasicSlides() ?: emptyList())

    fun showTips(tipsEntity: TipsEntity) = view.showErrorState(tipsEntity.toDisplayModel())

    fun showBeyondBanking(beyondBankingEntity: BeyondBankingEntity) = view.showCardDetails(beyondBankingEntity.toDisplayModel());

    fun showLoader() = view.clearActions()

    fun showCustomizedOffers(customizedOffers: CustomizedOffersEntity) = view.showFooter(customizedOffers.toModel())

    /**
     * A null carousel stays null rather than becoming an empty list. Each item maps its fields in
     * order and converts its action.
     */
    private fun CustomizedOffersEntity.toModel(): CustomizedOffersDisplayModel{
        return CustomizedOffersDisplayModel(
            title =title,
            carousel = carousel?.map {
                CustomizedOffersCarouselDisplayModel(
                    it.title,
                    it.picto,
                    it.text,
                    it.label,
                    it.product,
                    action = it.action.toAction()
                )
            }
        )

    }

    fun clearContent() = view.hideProgress()

    fun hideLoader() = view.refresh()

    /**
     * Null tips stay null, and each category copies title, picto and template unchanged.
     */
    private fun TipsEntity.toDisplayModel() = TipDisplayModel(
        title = title,
        tips =  tips?.map {
            TipCategoryDisplayModel(
                it.title,
                it.picto,
                it.template
            )
        }
    )

    private fun BeyondBankingEntity.toDisplayModel() = BeyondBankingDisplayModel(
        title = title,
        elements = elements?.map {
            BeyondBankingElementDisplayModel(
                order = it.order,
                title = it.title,
                description = it.description,
                icon = it.picto,
                action = it.action.toAction()
            )
        },
        ending = ending
    )

    /**
     * mapNotNull drops every non-Basic slide, so Celebrus slides never appear here. The pill
     * fields have no source and are set to null.
     */
    private fun MainContentEntity.toBasicSlides(): List<SlideShowItem.Basic>? = slideshow?.mapNotNull {
        when(it) {
            is SlideItem.Basic -> SlideShowItem.Basic(
                displayModel = SlideShowDisplayModel(
                    icon = it.picto,
                    capsule = it.capsule,
                    title = it.title,
                    text = it.text,
                    label = it.label,
                    legal = it.legal,
                    pill = null,
                    pillBackgroundColor = null,
                    action = it.action.toAction()
                )
            )
            else -> null
        }
    }

    /**
     * A Basic state with a null banner gives all-null fields, since the safe calls return null and
     * toAction maps null to null. Any other state becomes an all-null Basic placeholder, so
     * positions are kept.
     */
    private fun List<HubBannerState>.toSlides(): List<SlideShowItem> = map {
        when(it) {
            is HubBannerState.Celebrus -> SlideShowItem.Celebrus(transformer.toDisplayModel(it.banner))
            is HubBannerState.Basic -> SlideShowItem.Basic(SlideShowDisplayModel(
                icon = it.banner?.picto,
                capsule = it.banner?.capsule,
                title = it.banner?.title,
                text = it.banner?.text,
                label = it.banner?.label,
                legal = it.banner?.legal,
                pill = null,
                pillBackgroundColor = null,
                action = it.banner?.action.toAction()
            ))
            else -> SlideShowItem.Basic(SlideShowDisplayModel(
                icon = null,
                capsule = null,
                title = null,
                text = null,
                label = null,
                legal = null,
                pill = null,
                pillBackgroundColor = null,
                action = null
            ))
        }
    }

    /**
     * Maps each interactor action subtype to the presenter Action carrying the same package name
     * or URL.
     */
    private fun fr.lorveto.hubproduct.newhub.interactor.HubAction?.toAction() : fr.lorveto.hubproduct.newhub.presenter.Action? = when (this){
        is fr.lorveto.hubproduct.newhub.interactor.HubAction.AppDetect -> Action.AppDetect(androidPackage)
        is fr.lorveto.hubproduct.newhub.interactor.HubAction.External -> Action.External(url)
        is fr.lorveto.hubproduct.newhub.interactor.HubAction.ProductCard -> Action.ProductCard(url)
        is fr.lorveto.hubproduct.newhub.interactor.HubAction.SousHub -> Action.SousHub(url)
        is fr.lorveto.hubproduct.newhub.interactor.HubAction.Webview -> Action.Webview(url)
        is fr.lorveto.hubproduct.newhub.interactor.HubAction.Deeplink -> Action.Deeplink(url)
        // The "all offers" link has no screen action of its own.
        is fr.lorveto.hubproduct.newhub.interactor.HubAction.AllOffers -> null
        // A missing action gives no action, which lets callers pass through optional actions
        // directly.
        null -> null
    }

}
