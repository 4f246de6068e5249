/*
 * Mutable pair of a nullable key and value, passed in the detail lists of SecurityDetailsView.
 */
package com.melretix.cbmd.snapshot.viewmodel

data class KeyValue @JvmOverloads constructor(
    var key: String? = null,
    var value: String? = null
)
