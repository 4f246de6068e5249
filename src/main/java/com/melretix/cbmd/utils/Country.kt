/*
 * Fixed set of countries, with OTHER as the catch-all value.
 */
package com.melretix.cbmd.utils

enum class Country {
    BELGIUM, FRANCE, GERMANY, SPAIN, PORTUGAL,
    NETHERLANDS, UNITED_KINGDOM, ITALY, SWITZERLAND,
    UNITED_STATES, OTHER
}
