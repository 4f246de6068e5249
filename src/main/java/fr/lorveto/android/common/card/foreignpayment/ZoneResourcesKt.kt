/*
 * Maps each ceiling zone to its string resources and strips accents for search matching. Each when
 * covers every zone with no else branch, so a new CeilingZone value fails to compile until all
 * five mappings handle it. The presenter reads the countries list for matching and the header or
 * search-hint format for row labels.
 */
package fr.lorveto.android.common.card.foreignpayment

import fr.lorveto.android.common.R
import fr.lorveto.core.entity.card.ceiling.CeilingZone
import org.apache.commons.lang3.StringUtils

fun CeilingZone.getZoneHeaderRes() = when (this) {
    CeilingZone.EUROPE -> R.string.cell_europe_countries
    CeilingZone.NORTH_AMERICA -> R.string.cell_north_america_countries
    CeilingZone.SOUTH_AMERICA -> R.string.cell_south_america_countries
    CeilingZone.AFRICA -> R.string.cell_africa_countries
    CeilingZone.ASIA -> R.string.cell_asia_countries
    CeilingZone.OCEANIA -> R.string.cell_oceania_countries
}

/**
 * Each resource is used as a format string that takes the matched country name as its one
 * argument.
 */
fun CeilingZone.getZoneSearchHintRes() = when (this) {
    CeilingZone.EUROPE -> R.string.cell_europe_country_found
    CeilingZone.NORTH_AMERICA -> R.string.cell_north_america_country_found
    CeilingZone.SOUTH_AMERICA -> R.string.cell_south_america_country_found
    CeilingZone.AFRICA -> R.string.cell_africa_country_found
    CeilingZone.ASIA -> R.string.cell_asia_country_found
    CeilingZone.OCEANIA -> R.string.cell_oceania_country_found
}

/**
 * The presenter uses this mapping only for search matching; row headings read the same title
 * resources directly.
 */
fun CeilingZone.getZoneTitleRes() = when (this) {
    CeilingZone.EUROPE -> R.string.cell_europe_title
    CeilingZone.NORTH_AMERICA -> R.string.cell_north_america_title
    CeilingZone.SOUTH_AMERICA -> R.string.cell_south_america_title
    CeilingZone.AFRICA -> R.string.cell_africa_title
    CeilingZone.ASIA -> R.string.cell_asia_title
    CeilingZone.OCEANIA -> R.string.cell_oceania_title
}

/**
 * The presenter splits this text on commas, so each country must be a separate comma-delimited
 * entry.
 */
fun CeilingZone.getZoneCountriesRes() = when (this) {
    CeilingZone.EUROPE -> R.string.europe_countries
    CeilingZone.NORTH_AMERICA -> R.string.north_america_countries
    CeilingZone.SOUTH_AMERICA -> R.string.south_america_countries
    CeilingZone.AFRICA -> R.string.africa_countries
    CeilingZone.ASIA -> R.string.asia_countries
    CeilingZone.OCEANIA -> R.string.oceania_countries
}

fun CeilingZone.getZoneSummaryRes() = when (this) {
    CeilingZone.EUROPE -> R.string.europe_countries_summary
    CeilingZone.NORTH_AMERICA -> R.string.north_america_countries_summary
    CeilingZone.SOUTH_AMERICA -> R.string.south_america_countries_summary
    CeilingZone.AFRICA -> R.string.africa_countries_summary
    CeilingZone.ASIA -> R.string.asia_countries_summary
    CeilingZone.OCEANIA -> R.string.oceania_countries_summary
}

/**
 * Removes diacritics through Apache Commons Lang, e.g. "é" becomes "e".
 */
fun String.normalizeAccents(): String = StringUtils.stripAccents(this)
