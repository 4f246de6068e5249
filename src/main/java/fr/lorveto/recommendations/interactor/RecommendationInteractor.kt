/*
 * Serves recommendation views and input checks without keeping any state. Each getter fetches the
 * whole list from the repository and filters it, so every call triggers a fresh load. The
 * validators return true or throw a specific IllegalArgumentException subtype. Document grouping
 * is pure, and saving goes straight to the separate configuration store.
 */
package fr.lorveto.recommendations.interactor

import fr.lorveto.recommendations.entity.Document
import fr.lorveto.recommendations.entity.Recommendation
import fr.lorveto.recommendations.entity.RecommendationConfiguration
import fr.lorveto.recommendations.infrastructure.RecommendationAccessException
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore
import fr.lorveto.recommendations.infrastructure.RecommendationNetworkException
import fr.lorveto.recommendations.infrastructure.RecommendationRepository
import fr.lorveto.shared.network.exception.NetworkException

open class RecommendationInteractor(
    open val repository: RecommendationRepository,
    open val repositoryValid: RecommendationConfigurationStore
) {

    /**
     * Keeps only handled recommendations in repository order; repository exceptions propagate
     * unchanged.
     */
    @Throws(RecommendationAccessException::class, RecommendationNetworkException::class)
    fun getSelectedRecommendations(): List<Recommendation> {
        return repository.loadRecommendations().filter { it.handled }
    }

    /**
     * Complement of getSelectedRecommendations, so one load yields only the unhandled half.
     */
    @Throws(RecommendationAccessException::class, RecommendationNetworkException::class)
    fun getUnselectedRecommendations(): List<Recommendation> {
        return repository.loadRecommendations().filter { !it.handled }
    }

    /**
     * single throws NoSuchElementException when no id matches and IllegalArgumentException when
     * several do.
     */
    @Throws(RecommendationAccessException::class, RecommendationNetworkException::class)
    fun getRecommendationById(id: String) =
        repository.loadRecommendations().single { it.id == id }

    /** Groupe les documents par type :
    [{value -> OMS_Code, type -> Condition},{value -> OMS_Code, type -> Final}] devient
    [{Condition -> [OMS_Code, ]},{Final -> [OMS_Code]}] */
    fun groupDocumentIds(documents: List<Document>): Map<String, List<String>> =
        documents.groupBy { it.type }.mapValues { it.value.map { d -> d.link } }

    /**
     * Checks run in order: empty or -1, then 0, then above 100. For example, "42" returns true and
     * "150" throws RecommendationValueMax, while non-numeric text fails inside toInt with
     * NumberFormatException.
     */
    @Throws(RecommendationValueEmpty::class, RecommendationValueZero::class, RecommendationValueMax::class)
    fun validateValue(value: String): Boolean =
        if (value.isEmpty() || value.toInt() == -1) {
            throw RecommendationValueEmpty()
        } else if (value.toInt() == 0) {
            throw RecommendationValueZero()
        } else if (value.toInt() > 100) {
            throw RecommendationValueMax()
        } else true

    /**
     * The bound is inclusive: 100 passes and 101 throws.
     */
    @Throws(RecommendationValueMax::class)
    fun validateMaxValue(value: Int): Boolean =
        if (value > 100) {
            throw RecommendationValueMax()
        } else true

    /**
     * Checks run in order: empty or -1, above balance, below stock value. With balance 100 and
     * stock 60, "120" throws RecommendationPriceMax and "50" throws RecommendationPriceMin.
     */
    fun validatePrice(value: String, accountBalance: Double, stockValue: Double): Boolean =
        if (value.isEmpty() || value.toDouble() == -1.0) {
            throw RecommendationValueEmpty()
        } else if (value.toDouble() > accountBalance) {
            throw RecommendationPriceMax()
        } else if (value.toDouble() < stockValue) {
            throw RecommendationPriceMin()
        } else true

    /**
     * Writes through repositoryValid, not the recommendation repository.
     */
    @Throws(NetworkException::class)
    fun saveConfiguration(configuration: RecommendationConfiguration) =
        repositoryValid.save(configuration)

}
