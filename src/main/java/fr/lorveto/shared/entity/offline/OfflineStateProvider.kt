package fr.lorveto.shared.entity.offline

interface OfflineStateProvider {
    /**
     * Implementers expose the current OfflineAccountInfosWeather as a read-only property.
     */
    val state: OfflineAccountInfosWeather
}
