package fr.lorveto.costumerjourneymecontent.faq.interactor

/**
 * Permet d'afficher le résultat d'un chargement [de questions][Question].
 */
interface FaqPresenter {
    /**
     * Une liste de questions a tenté d'être chargée et ce résultat d'essai peut maintenant être [présenté][present].
     * @param result permet de déterminer si oui ou non le chargement de questions s'est déroulé correctement et quelles sont les questions récupérées,
     * dans le cas d'une réussite
     */
    fun present(result: FaqQuestionsInteractor.QuestionsResult)
}
