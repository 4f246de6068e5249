package fr.lorveto.costumerjourneymecontent.faq.interactor

import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Permet de [récupérer][FaqRepository.getQuestions] une [liste de questions][Question] à travers un [dépôt][FaqRepository].
 * Le résultat de cette récupération sera [envoyée au présentateur][present].
 */
class FaqQuestionsInteractor(private val faqRepository: FaqRepository, private val faqPresenter: FaqPresenter) {

    /**
     * Notifie le [FaqPresenter] du résultat du chargement des [Question].
     *
     * Un échec de chargement de données peut avoir plusieurs sources :
     * - soit il n'est pas possible de communiquer avec le service de questions ;
     * - soit le [chargeur de données][FaqRepository.getQuestions] n'a pas réussi à transformer le message d'erreur reçu de son webservice ;
     * - soit une erreur quelconque s'est produite lors de la création du modèle de données.
     */
    fun loadQuestions() {
        // Only these two exception types become results; any other exception propagates and the
        // presenter is not called.
        val result : QuestionsResult = try {
            QuestionsResult.Success(faqRepository.getQuestions())
        } catch(e: BnpNetworkException) {
            QuestionsResult.RepositoryFailure(e)
        } catch (e: IllegalArgumentException) {
            QuestionsResult.ArgumentFailure(e)
        }

        // The presenter is called exactly once per load, whatever the outcome among the caught
        // cases.
        faqPresenter.present(result)
    }

    sealed class QuestionsResult {
        data class Success(val questions: List<Question>) : QuestionsResult()
        data class RepositoryFailure(val exception: BnpNetworkException) : QuestionsResult()
        data class ArgumentFailure(val exception: IllegalArgumentException) : QuestionsResult()
    }
}
