/*
 * Converts a parsed product hub JSON response into the hub's entity model, prefixing relative
 * image and template paths with the base URL given at construction. mapProductHub is the single
 * public entry point: it reads the header text and passes the body to one mapper per section, and
 * each of those returns null when its JSON section is absent. Actions come from two routes.
 * mapAction reads an explicit action object according to its parcours, while toTemplateAction
 * builds one from a templateType and template pair. The mapper holds no state other than baseUrl.
 */
package fr.lorveto.hubproduct.newhub.repository

import fr.lorveto.hubproduct.newhub.interactor.AllOffersEntity
import fr.lorveto.hubproduct.newhub.interactor.BeyondBankingElementEntity
import fr.lorveto.hubproduct.newhub.interactor.BeyondBankingEntity
import fr.lorveto.hubproduct.newhub.interactor.BodyEntity
import fr.lorveto.hubproduct.newhub.interactor.CustomizedOffersCarouselEntity
import fr.lorveto.hubproduct.newhub.interactor.CustomizedOffersEntity
import fr.lorveto.hubproduct.newhub.interactor.ElementEntity
import fr.lorveto.hubproduct.newhub.interactor.HubAction
import fr.lorveto.hubproduct.newhub.interactor.MainContentEntity
import fr.lorveto.hubproduct.newhub.interactor.MoreOffersEntity
import fr.lorveto.hubproduct.newhub.interactor.ProductHubEntity
import fr.lorveto.hubproduct.newhub.interactor.SlideItem
import fr.lorveto.hubproduct.newhub.interactor.TipCategory
import fr.lorveto.hubproduct.newhub.interactor.TipsEntity

/**
 * baseUrl is joined to paths by plain concatenation with no separator added, so any slash between
 * host and path must come either from baseUrl or from the JSON path.
 */
class ProductHubMapper(private val baseUrl: String) {

    fun mapProductHub(json: ProductHubJsonResponse): ProductHubEntity =
        ProductHubEntity(
            headerText = mapHeaderTitle(json),
            body = mapBody(json.template.body),
        )

    /**
     * mainContent and crmd both arrive as JsonMainContentResponse, so they share one mapper and
     * receive identical slideshow handling.
     */
    private fun mapBody(json: JsonBody) =
        BodyEntity(
            mainContent = mapMainContent(json.mainContent),
            crmd = mapMainContent(json.crmd),
            moreOffers = mapMoreOffers(json.moreOffers),
            customizedOffers = mapCustomizedOffers(json.customizedOffers),
            tips = mapTips(json.tips),
            beyondBanking = mapBeyondBanking(json.beyondBanking)
        )

    private fun mapMainContent(json: JsonMainContentResponse?): MainContentEntity? = json?.let {
        MainContentEntity(
            title = it.title,
            subtitle = it.subtitle,
            slideshow = mapSlideshow(it),
        )
    }

    /**
     * mapNotNull drops a "carouselCrmd" slide whose interactionPoint is null. Every other type,
     * including unknown ones, becomes a Basic slide even when all its fields are empty. A null
     * slideshow yields null, not an empty list.
     */
    private fun mapSlideshow(json: JsonMainContentResponse) = json.slideshow?.mapNotNull {
        if (it.type == "carouselCrmd") {
            it.interactionPoint?.let { celebrus ->
                SlideItem.Celebrus(interactionPoints = celebrus)
            }
        } else {
            // Blank text fields become null, so a capsule of "  " is stored as null. picto is not
            // checked for blankness, so an empty picto still yields baseUrl alone.
            SlideItem.Basic(
                picto = it.picto?.buildImageUrl(),
                capsule = it.capsule.nullIfBlankOrNull(),
                title = it.title.nullIfBlankOrNull(),
                text = it.text.nullIfBlankOrNull(),
                label = it.label.nullIfBlankOrNull(),
                legal = it.legal.nullIfBlankOrNull(),
                action = it.mapSlideshowAction(),
            )
        }
    }

    /**
     * An empty param list returns null before parcours is examined, even for "deeplink". Apart
     * from "deeplink", whose URL is searched for among all params by the key "androidLink", each
     * route reads only the first param. Unknown parcours values also give null.
     */
    private fun mapAction(json: JsonProductHubActionResponse): HubAction? {
        val param = json.param.firstOrNull()?: return null
        return when (json.parcours) {
            // Both spellings of the app-detect key are accepted
            "appDectect", "appDetect" -> param.android?.let { HubAction.AppDetect(androidPackage = it) }
            "webview" -> param.value?.let { HubAction.Webview(url = it) }
            "deeplink" -> json.param.find { it.key == "androidLink" }?.value?.let {
                HubAction.Deeplink(url = it)
            }

            "external" -> param.value?.let { HubAction.External(url = it) }
            "ficheProduit" -> {
                // This route needs both template and templateType to be non-blank. templateType
                // then chooses ProductCard or SousHub, and any other value gives null. For
                // example, template "/hub/epargne" with templateType "sousHub" gives
                // SousHub(baseUrl + "/hub/epargne").
                if (param.template.isNullOrBlank()) null
                else if (param.templateType.isNullOrBlank()) null
                else if (param.templateType == "ficheProduit") {
                    HubAction.ProductCard(url = param.template.orEmpty().resolveUrl())
                } else if (param.templateType == "sousHub") {
                    HubAction.SousHub(url = param.template.orEmpty().resolveUrl())
                }
                else  null
            }
            else -> null
        }
    }

    // An explicit action takes precedence; otherwise the template fields are used when both are present
    private fun JsonSlideshowResponse.mapSlideshowAction(): HubAction? {
        // The property is read into a local so the null check can smart-cast it before it is
        // passed to mapAction.
        val action = this.action
        return if (action != null) mapAction(action)
        else if (this.template != null && this.templateType != null) toTemplateAction(this.templateType, this.template)
        else null
    }

    private fun mapMoreOffers(json: JsonMoreOffersResponse?): MoreOffersEntity? = json?.let {
        MoreOffersEntity(
            title = it.title,
            subtitle = it.subtitle,
            elements = mapMoreOffersElements(it),
            ending = it.ending,
            allOffers = mapAllOffers(it)
        )
    }

    /**
     * Element actions come only from templateType and template, never from an action object.
     * template is also stored raw, without resolving.
     */
    private fun mapMoreOffersElements(json: JsonMoreOffersResponse): List<ElementEntity>? =
        json.elements?.map {
            ElementEntity(
                type = it.type,
                order = it.order,
                picto = it.picto?.buildImageUrl(),
                title = it.title,
                subtitle = it.subtitle,
                action = toTemplateAction(it.templateType, it.template),
                template = it.template,
                startNewOffer = it.startNewOffer,
                endNewOffer = it.endNewOffer,
                textNewOffer = it.textNewOffer
            )
        }

    private fun mapCustomizedOffers(json: JsonCustomizedOffersResponse?): CustomizedOffersEntity? =
        json?.let {
            CustomizedOffersEntity(
                title = it.title,
                carousel = mapCarousel(it.carousel)
            )
        }

    /**
     * Both fields default to empty strings. An empty templateType falls to the else branch and
     * gives no action, while a known type with a null template resolves "" to baseUrl alone.
     */
    private fun mapCarousel(json: List<JsonCustomizedOffersCarouselResponse>?): List<CustomizedOffersCarouselEntity>? =
        json?.map {
            CustomizedOffersCarouselEntity(
                title = it.title,
                picto = it.picto
                    ?.buildImageUrl(),
                text = it.text,
                label = it.label,
                product = it.product,
                action = toTemplateAction(it.templateType.orEmpty(), it.template.orEmpty())
            )
        }

    /**
     * The template field stores the resolved URL. The action is built from the raw template and
     * resolved inside toTemplateAction, so for known types both hold the same URL.
     */
    private fun mapAllOffers(json: JsonMoreOffersResponse): AllOffersEntity? =
        json.allOffers?.let {
            AllOffersEntity(
                picto = it.picto?.buildImageUrl(),
                title = it.title,
                template = it.template?.resolveUrl(),
                startNewOffer = it.startNewOffer,
                endNewOffer = it.endNewOffer,
                textNewOffer = it.textNewOffer,
                action = toTemplateAction(it.templateType, it.template)
            )
        }

    /**
     * Returns null for a null or unrecognised templateType. A known type with a null template
     * still yields an action whose url is baseUrl alone.
     */
    private fun toTemplateAction(templateType: String?, template: String?) =
        when (templateType) {
            "allOffers" -> HubAction.AllOffers(url = template.orEmpty().resolveUrl())
            "ficheProduit" -> HubAction.ProductCard(url = template.orEmpty().resolveUrl())
            "sousHub" -> HubAction.SousHub(url = template.orEmpty().resolveUrl())
            else -> null
        }

    /**
     * Each tip category gets its template resolved, but no action is derived from it.
     */
    private fun mapTips(json: JsonTipsResponse?): TipsEntity? =
        json?.let {
            TipsEntity(
                title = it.title,
                subtitle = it.subtitle,
                tips = it.tipCategories?.map { tips ->
                    TipCategory(
                        picto = tips.picto?.buildImageUrl(),
                        title = tips.title,
                        template = tips.template?.resolveUrl(),
                    )
                }
            )
        }

    /**
     * Each element's action comes only from its explicit action object through mapAction. Its
     * template is resolved but never turned into an action. The inner it shadows the outer
     * section.
     */
    private fun mapBeyondBanking(json: JsonBeyondBankingResponse?): BeyondBankingEntity? =
        json?.let {
            BeyondBankingEntity(
                elements = it.elements?.map {
                    BeyondBankingElementEntity(
                        action = it.action?.let { action -> mapAction(action) },
                        description = it.description,
                        template = it.template?.resolveUrl(),
                        order = it.order,
                        title = it.title,
                        picto = it.picto?.buildImageUrl()
                    )
                },
                title = it.title,
                ending = it.ending,
            )
        }

    private fun mapHeaderTitle(json: ProductHubJsonResponse): String =
        json.template.headerBar.text

    /**
     * Unlike resolveUrl, this prefixes every picto without checking for a scheme, so "/img/a.png"
     * becomes baseUrl + "/img/a.png".
     */
    private fun String.buildImageUrl(): String = baseUrl + this

    // Relative templates are prefixed with the base URL, absolute ones are kept as is
    private fun String.resolveUrl() = if (urlPrefixes.filter {
            this.contains(it)
        }
            .isNotEmpty()) this else baseUrl + this

    companion object {
        /**
         * resolveUrl checks against this list on every call. It is reachable from outside the
         * class through the companion.
         */
        val urlPrefixes = listOf("http://", "https://")
    }

    /**
     * takeIf keeps the receiver only when it contains a non-whitespace character, so null, "" and
     * "  " all give null.
     */
    private fun String?.nullIfBlankOrNull(): String? = this.takeIf { !it.isNullOrBlank() }
}
