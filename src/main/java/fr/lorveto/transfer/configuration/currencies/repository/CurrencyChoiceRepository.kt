package fr.lorveto.transfer.configuration.currencies.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.configuration.currencies.domain.CurrencyChoice
import java.util.Locale

/**
 * Repository that handles fetching the list of currencies allowed for a transfer, cached per country code.
 *
 * It fetches a JSON response via the data source and maps it to [CurrencyChoiceResult].
 */
class CurrencyChoiceRepository(
    dataSource: DataSource<String, JsonCurrencyChoiceResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonCurrencyChoiceResponse>(
    dataSource,
    cacheManager,
    exceptionLogger) {
    /**
     * Fetches the list of currencies for a given [countryCode] and [currencyCode] and maps the response.
     *
     * This function:
     *  1. Calls [fetchAndTransform] to retrieve and parse the [JsonCurrencyChoiceResponse.data.currenciesVirement].
     *  2. Maps each authorized currency to a [CurrencyChoice] with a "marked" flag
     *     if its code matches the provided [currencyCode].
     *  3. Returns a [CurrencyChoiceResult.TechnicalError] when a [BnpNetworkException] is thrown.
     *
     * @param countryCode  The unique country identifier used to fetch currencies.
     * @param currencyCode The currency code to mark as the selected option.
     *
     * @return A [CurrencyChoiceResult], either [CurrencyChoiceResult.Success] with
     *         the list of allowed currencies or [CurrencyChoiceResult.TechnicalError] on failure.
     */
    fun fetchCurrencies(
        countryCode: String,
        currencyCode : String,
    ): CurrencyChoiceResult = try {
        // The cache key combines a prefix with the country code, so each country is cached
        // separately. The currency code is not part of the key.
        fetchAndTransform(countryCode, CURRENCIES_CACHE_KEY+countryCode) { json ->
            CurrencyChoiceResult.Success(
                json.data.currenciesVirement.devisesAutorisees.map { currency ->
                    CurrencyChoice(
                        code = currency.currencyCode,
                        displayPriority = currency.currencyType,
                        decimalCount = currency.numDec,
                        isSelected = currency.currencyCode == currencyCode,
                    )
                }
            )
        }
    } catch (exception: BnpNetworkException) {
        CurrencyChoiceResult.TechnicalError(exception)
    }

    /**
     * Fetches the list of currencies for a given country [countryCode], keeps those matching [currencyCode],
     * and maps the response into [CurrencyChoice] list.
     *
     * Process:
     *  1. Call [fetchAndTransform] to retrieve and parse the authorized currency list from [JsonCurrencyChoiceResponse].
     *  2. Keep currencies whose code contains the provided [currencyCode] using [matchesCountryLabel] (case-insensitive match).
     *  3. Map kept entries to [CurrencyChoice], marking the currency equal to [currencyCode] via the `marked` flag.
     *
     * @param countryCode   The unique identifier of the country used to fetch currencies.
     * @param currencyCode  The currency code used to filter and to mark the selected option.
     *
     * @return A [CurrencyChoiceResult], either [CurrencyChoiceResult.Success] with
     *         the list of matching currencies or [CurrencyChoiceResult.TechnicalError] on failure.
     */
    fun fetchCurrenciesWithSelection(
        countryCode: String,
        currencyCode : String,
    ): CurrencyChoiceResult = try {
        // Shares the cache entry with fetchCurrencies for the same country, so filtering happens
        // after the cached response is loaded.
        fetchAndTransform(countryCode, CURRENCIES_CACHE_KEY+countryCode) { json ->
            CurrencyChoiceResult.Success(
                json.data.currenciesVirement.devisesAutorisees
                    .filter { matchesCountryLabel(it.currencyCode, currencyCode) }
                    .map { currency ->
                        CurrencyChoice(
                            code = currency.currencyCode,
                            displayPriority = currency.currencyType,
                            decimalCount = currency.numDec,
                            isSelected = currency.currencyCode == currencyCode,
                        )
                    }
            )
        }
    } catch (exception: BnpNetworkException) {
        CurrencyChoiceResult.TechnicalError(exception)
    }

    /**
     * Checks whether [labelCountry] contains the given [country] string,
     * case-insensitively, using the current [java.util.Locale].
     *
     * This function:
     *  1. Converts both strings to lowercase based on the default [java.util.Locale].
     *  2. Compares them using [String.contains] to determine if [country] is part of [labelCountry].
     *
     * @param labelCountry  The text searched in.
     * @param country       The filter string to match against [labelCountry].
     *
     * @return `true` if [labelCountry] contains the [country] string (case-insensitive), `false` otherwise.
     */
    private fun matchesCountryLabel(
        labelCountry: String,
        country: String,
    ): Boolean = labelCountry.lowercase(Locale.getDefault())
        .contains(country.lowercase(Locale.getDefault()))

    /**
     * The prefix is joined to the country code, e.g. "FR" gives "CURRENCIES_CACHE_KEYFR".
     */
    private companion object {
        private const val CURRENCIES_CACHE_KEY = "CURRENCIES_CACHE_KEY"
    }
}
