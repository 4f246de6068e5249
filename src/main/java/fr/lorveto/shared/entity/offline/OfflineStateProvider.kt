package fr.lorveto.shared.entity.offline

interface OfflineStateProvider {
    /**
     * Implementers expose the current WeatherInfo as a read-only property.
     */
    val state: WeatherInfo
}
