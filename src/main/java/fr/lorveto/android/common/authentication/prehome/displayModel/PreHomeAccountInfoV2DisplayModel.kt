/*
 * Two pre-home account info cases that share userName and balance, so a when over both subclasses
 * is exhaustive.
 */
package fr.lorveto.android.common.authentication.prehome.displayModel

sealed class PreHomeAccountInfoV2DisplayModel {
    abstract val userName: String
    abstract val balance: PreHomeAccountInfosV2Balance

    data class PreHomeAccountInfoV2WithoutOperationsDisplayModel(
        val userId: String,
        override val userName: String,
        override val balance: PreHomeAccountInfosV2Balance
    ) : PreHomeAccountInfoV2DisplayModel()

    /**
     * Only this case carries a future-balance block, alongside userId.
     */
    data class PreHomeAccountInfoV2WithOperationsDisplayModel(
        val userId: String,
        override val userName: String,
        override val balance: PreHomeAccountInfosV2Balance,
        val futureBalance: PreHomeAccountInfosV2FutureBalance
    ) : PreHomeAccountInfoV2DisplayModel()
}
