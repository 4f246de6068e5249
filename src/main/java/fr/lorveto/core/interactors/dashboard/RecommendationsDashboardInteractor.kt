/*
 * Builds a widget holding only the number of unselected recommendations. Access and network
 * failures from the recommendation interactor are both rethrown as DashboardException, which the
 * @Throws annotation declares for Java callers.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.core.entity.widget.RecommendationsWidget
import fr.lorveto.core.entity.widget.Widget
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException
import fr.lorveto.recommendations.interactor.RecommendationInteractor

open class RecommendationsDashboardInteractor(
    private val recommendationsInteractor: RecommendationInteractor
) : DashboardInteractor {

    @Throws(DashboardException::class)
    override fun loadWidget(param: String): Widget {
        return try {
            val unselectedRecommendations = recommendationsInteractor.getUnselectedRecommendations()
            // An empty list gives a widget with a count of zero.
            RecommendationsWidget(unselectedRecommendations.size)
        } catch (e: RecommendationAccessException) {
            throw DashboardException(e)
        } catch (e: RecommendationNetworkException) {
            throw DashboardException(e)
        }
    }
}
