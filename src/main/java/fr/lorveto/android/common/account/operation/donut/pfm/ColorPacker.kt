/*
 * Packs four channels, each masked to its low eight bits, into one ARGB int.
 */
@file:JvmName("ColorPacker")

package fr.lorveto.android.common.account.operation.donut.pfm

fun argb(alpha: Int, red: Int, green: Int, blue: Int): Int {
    return alpha and 0xFF shl 24 or (red and 0xFF shl 16) or (green and 0xFF shl 8) or (blue and 0xFF)
}
