/*
 * Groups a token, a device id and one of three request modes.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

data class GetInfosV2Params(
    val token: String,
    val deviceId: String,
    val mode: Mode
) {
    enum class Mode {
        WEATHER,
        BALANCES,
        MESSAGES
    }

}
