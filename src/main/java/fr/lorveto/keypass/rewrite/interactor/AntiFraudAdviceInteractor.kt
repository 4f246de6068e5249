/*
 * Supplies one anti-fraud advice by passing straight through to the repository's random pick, with
 * nothing added here.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.domain.AntiFraudAdvice
import fr.lorveto.keypass.rewrite.repository.antifraudadvice.AntiFraudAdviceRepository

class AntiFraudAdviceInteractor(private val repository: AntiFraudAdviceRepository)  {

    fun getAdvice() : AntiFraudAdvice = repository.fetchRandomAdvice()
}
