package fr.lorveto.bourse.newmarket.infrastructure

import android.content.res.Resources
import fr.lorveto.bourse.BourseResourceIds
import fr.lorveto.bourse.newmarket.domain.NewMarketNews
import fr.lorveto.bourse.newmarket.domain.NewMarketVideoNews
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.AccountSynthesisDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketNewsDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketVideoNewsDisplayModel
import fr.lorveto.bourse.newmarket.interactor.NewMarketOverviewInteractor.AccountSynthesisState
import fr.lorveto.bourse.newmarket.interactor.NewMarketOverviewInteractor.UserCategory
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.headerinformation.TimeZoneNameProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.entity.account.AccountSynthesis
import org.threeten.bp.LocalDateTime
import java.net.MalformedURLException
import java.net.URL

/**
 * Formate les nouvelles.
 *
 * @property resources les ressources de l'application
 * @property view la vue sur laquelle les nouvelles sont affichées
 * @property currencyFormatter le formateur des montants
 * @property dateFormatter le formateur de dates
 * @property timeZoneGmtWrapper le Wrapper qui contient la timeZone de l'utilisateur
 * @param view l'interface [NewsView]
 * @param resources la ressource [Resources]
 * @param currencyFormatter la ressource [CurrencyFormatter]
 * @param dateFormatter la ressource [DateFormatter]
 * @param timeZoneGmtWrapper la ressource[TimeZoneNameProvider]
 */
class NewsPresenter(private val view: NewsView,
                    private val resources: Resources,
                    private val currencyFormatter: CurrencyFormatter,
                    private val dateFormatter: DateFormatter,
                    private val timeZoneGmtWrapper: TimeZoneNameProvider) {


    /** Rafraîchit l'écran. */
    fun reload() {
        // Only shows the loader; loading itself is triggered elsewhere and its result arrives
        // through handleLoadResponse.
        view.showLoading()
    }
    /**
     * Traite la réponse du chargement de la position
     *
     * @param response L'état de la réponse concernant le compte des utilisateurs
     */
    fun handleLoadResponse (response: AccountSynthesisState) {
        // Success shows the formatted position, Empty shows the unavailable state and Failure
        // shows the empty list; `.exhaustive` forces a branch for each new state.
        when (response) {
            is AccountSynthesisState.Success -> view.showPosition(toAccountModel(response.accountSynthesis))
            is AccountSynthesisState.Empty -> view.showUnavailable()
            is AccountSynthesisState.Failure -> view.showEmpty()
        }.exhaustive
    }

    /**
     * Gère l'action de l'utilisateur et nous oriente vers la bonne action
     *
     * @param response l'action de l'utilisateur
     */
    fun handleActionResponse(response: UserCategory) {
        // Retail users get the news error and Other users get the video error; any other category
        // leaves the view untouched.
        if (response is UserCategory.Retail) {
            view.showNewsError()
        }  else if( response is UserCategory.Other) {
            view.showVideoError()
        }
    }

    /**
     * Affiche une nouvelle.
     *
     * @param news nouvelle à afficher
     */
    fun showNews(news: NewMarketNews){
        // A null time becomes an empty string through formatDate, so the model is always built.
        view.showNewsItem(
                NewMarketNewsDisplayModel(
                        title = news.title,
                        time = formatDate(news.time)
                )
        )
    }

    /**
     * Affiche une nouvelle vidéo.
     *
     * @param videoNews nouvelle vidéo à afficher
     */
    fun showVideoNews(videoNews: NewMarketVideoNews){
        // The image URL is "" when no usable JPEG is found, so the view must handle an empty
        // value.
        view.showVideo(
                NewMarketVideoNewsDisplayModel(
                        title = videoNews.title,
                        time = formatDate(videoNews.time),
                        url = findImageUrl(videoNews)
                )
        )
    }

    /**
     * Construit la date
     *
     * @param dateTime la date initiale
     * @return la date formaté
     */
    private fun formatDate(dateTime: LocalDateTime?) = when {
        // A null date gives "" rather than failing.
        dateTime != null -> when {
            // The sign and both hour digits of the time zone name are read as a number and passed to plusHours; with
            // "GMT+01:00", substring(3, 6) is "+01". A non-number there makes toLong throw
            // NumberFormatException, and names shorter than 6 characters are formatted unchanged.
            timeZoneGmtWrapper.getDefaultTimeZoneName().length >= 6 -> {
                val substring: String = timeZoneGmtWrapper.getDefaultTimeZoneName().substring(3, 6)
                dateFormatter.formatDateWithDashTime(dateTime.plusHours(substring.toLong()))
            }
            else -> dateFormatter.formatDateWithDashTime(dateTime)
        }
        else -> ""
    }

    /**
     * Vérifie que l'on est en présence d'une url https valide.
     *
     * @param stringUrl l'url a vérifier
     * @return true si l'url en entré est https, sinon faux.
     */
    private fun isHttpsUrl(stringUrl: String): Boolean
            = try { URL(stringUrl)
                .run { protocol == "https" } }
    catch (exception: MalformedURLException) { false }

    /**
     * Only the first image/jpeg medium is considered; if its URL is not https, the result is ""
     * even when a later JPEG would qualify. Empty media also gives "".
     */
    fun findImageUrl(videoNews: NewMarketVideoNews) =
            videoNews.media.find { it.mimeType == "image/jpeg" }
                    .let { if(it != null && isHttpsUrl(it.url)) it.url else "" }

    /**
     * Construit le modèle d'affichage de la synthèse de compte.
     *
     * @param accountSynthesis synthèse de compte à convertir
     */
    fun toAccountModel(accountSynthesis: AccountSynthesis): AccountSynthesisDisplayModel = with(accountSynthesis) {
        // The date is the position-date label filled with the long-formatted positionDate,
        // and the global amount is globalValorisation formatted as currency.
        AccountSynthesisDisplayModel(
            date = resources.getString(BourseResourceIds.positionDateLabel, dateFormatter.formatLongDate(positionDate)),
            globalAmount = currencyFormatter.formatCurrency(globalValorisation)
        )
    }

    companion object {

    }
}
