/*
 * Two sort directions, with no string value attached to either.
 */
package com.melretix.service.model

enum class SortByType {
    ASCENDING,
    DESCENDING
}
