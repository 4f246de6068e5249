/*
 * Mutable holder of order-entry values: security identifiers, order type, direction, quantity,
 * amount, limit price, accounts, exchange and market state. Buy, sell and snapshot-order events
 * carry it as their payload. Most fields are nullable strings that start as null, so an empty
 * instance is valid, and it is Serializable so it can travel with those events.
 */
package com.melretix.cci.mobile.module.core.service.events

import java.io.Serializable

class OrderMaskSelectedItems : Serializable {

    var preventoButton: String? = null
    var idNotation: String? = null
    var internalISIN: String? = null
    /**
     * The setter is named setIsIpoSwitchISIN for Java callers instead of Kotlin's default
     * setIpoSwitchISIN.
     */
    @set:JvmName("setIsIpoSwitchISIN")
    var isIpoSwitchISIN: Boolean = false
    var securityType: String? = null
    var limitPrice: String? = null
    var alternateSecurityCode: String? = null
    var typeDOrder: String? = null
    var orderNature: String? = null
    var orderType: String? = null
    var orderQuantity: String? = null
    var orderAmount: String? = null
    var currency: String? = null
    var securityAccountNumber: String? = null
    /**
     * For Java, the accessors become getIsRepeat and setIsRepeat instead of isRepeat and
     * setRepeat; the value may also be null.
     */
    @get:JvmName("getIsRepeat")
    @set:JvmName("setIsRepeat")
    var isRepeat: Boolean? = false
    var securityCodeType: String? = null
    var defaultSecurityAccountNumber: String? = null
    var stockExchangeName: String? = null
    var quantity: String? = null
    /**
     * Java callers set this through setPrevSecurityAccounPosition, spelled exactly as written
     * here.
     */
    @set:JvmName("setPrevSecurityAccounPosition")
    var prevSecurityAccountPostion: Int = 0
    var stockExchangeId: String? = null
    var securityName: String?= null
    var securityCode: String? = null
    var prevSecurityAccountNumber: String? = null
    var orderDirection: String? = null
    var cashAccountNumber: String? = null
    var marketMode: String? = null
    var marketPhase: String? = null
}
