/*
 * Runs the FAQ command by asking the injected interactor to load its questions; nothing is
 * returned to the caller.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqQuestionsInteractor

class FaqCommandImpl(private val faqInteractor: FaqQuestionsInteractor) : FaqCommand {

    override fun execute() {
        faqInteractor.loadQuestions()
    }
}
