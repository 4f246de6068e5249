/*
 * Models an unread message count in four variants, which differ by whether weather, balances or
 * both are attached. The two weather variants return weather as their OfflineStateProvider state.
 * The two balance variants implement HasBalances. Callers can therefore test for either interface
 * instead of matching each class.
 */
package fr.lorveto.shared.entity.offline

/**
 * Sealed, so a when expression over the four subclasses can be exhaustive without an else branch.
 */
sealed class MessageInfos {
    abstract val unreadMessageCount: Int
    data class OfflineAccountInfosMessages(override val unreadMessageCount: Int) : MessageInfos()

    data class OfflineAccountInfosMessagesWeather(override val unreadMessageCount: Int, val weather: OfflineAccountInfosWeather) : MessageInfos(),
        OfflineStateProvider {
        override val state: OfflineAccountInfosWeather
            get() = weather
    }

    data class OfflineAccountInfosMessagesBalances(override val unreadMessageCount: Int, override val balances: OfflineAccountInfosBalances) : MessageInfos(),
        HasBalances

    data class OfflineAccountInfosMessagesWeatherBalances(override val unreadMessageCount: Int, val weather: OfflineAccountInfosWeather, override val balances: OfflineAccountInfosBalances) : MessageInfos(),
        OfflineStateProvider, HasBalances {
        override val state: OfflineAccountInfosWeather
            get() = weather
    }
}
