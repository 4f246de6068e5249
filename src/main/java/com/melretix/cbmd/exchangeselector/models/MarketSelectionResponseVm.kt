package com.melretix.cbmd.exchangeselector.models

import com.melretix.cbmd.utils.MarketStatus

/**
 * Exchange Selector Model VM
 */
data class MarketSelectionResponseVm(
    val marketVenueName: String?,
    val idNotation: String?,
    val price: String?,
    val perfDate: String,
    val status: MarketStatus?,
    val perfValue: String,
    val buyPrice: String,
    val sellPrice: String,
    val currency:String?,
    val isChecked:Boolean
)
