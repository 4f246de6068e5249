/*
 * Holds one value of any type; as a data class, two instances are equal when their wrapped values
 * are equal.
 */
package com.melretix.cci.mobile.module.core.market.model.snapshot

data class CCSnapDrillDownEvent(val `object`: Any)
