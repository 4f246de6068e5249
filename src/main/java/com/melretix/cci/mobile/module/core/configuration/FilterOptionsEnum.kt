/*
 * Three filter options; declaration order fixes each ordinal, 0 to 2.
 */
package com.melretix.cci.mobile.module.core.configuration

enum class FilterOptionsEnum {
    FRENCH,
    ITALIAN,
    BELGIUM
}
