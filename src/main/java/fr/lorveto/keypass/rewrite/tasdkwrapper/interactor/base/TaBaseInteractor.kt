/*
 * Forwards each call unchanged to the injected BaseRepository. It adds no logic, caching or error
 * handling, so results and failures are exactly the repository's own.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.MigrationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ServiceResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.base.BaseRepository

class TaBaseInteractor(private val taBaseRepository: BaseRepository) {
    fun loadConfiguration(configurationFilePath: String): MigrationResult = taBaseRepository.checkSdk(configurationFilePath)

    /**
     * The first, second and third token data come from requestIvrCode, requestOtpCode and
     * requestReactivation in that order.
     */
    fun getFirstTokenData(): ServiceResult = taBaseRepository.requestIvrCode()

    fun getSecondTokenData(): ServiceResult = taBaseRepository.requestOtpCode()

    fun getThirdTokenData(): ServiceResult = taBaseRepository.requestReactivation()

    /**
     * The push token goes straight to updatePushToken, and a blank or empty token is not checked
     * here.
     */
    fun getTokenByPushToken(pushToken: String): ServiceResult = taBaseRepository.updatePushToken(pushToken)
}
