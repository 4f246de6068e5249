package fr.lorveto.costumerjourneymecontent.faq.repository

import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Permet de charger une liste de [questions][Question].
 */
interface FaqRepository {

    /**
     * Charge une liste de [questions][Question] à partir d'une implémentation.
     * @return une liste de questions
     * @throws fr.lorveto.shared.network.exception.BnpNetworkException la liste de questions n'a pas pu être chargée correctement
     */
    @Throws(BnpNetworkException::class)
    fun getQuestions(): List<Question>
}
