/*
 * Five brand constants with no fields or behavior; ordinals follow declaration order.
 */
package com.melretix.cci.mobile.module.core.configuration

enum class OEBrand {
    PBF,HB,BNL,BDDF,FORTIS
}
