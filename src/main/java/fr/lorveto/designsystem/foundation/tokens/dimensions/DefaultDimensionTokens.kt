/*
 * Supplies corner radii through the DimensionTokens properties and keeps a separate pool of
 * numbered Float values that the dimensionN functions read. The first fifteen values are var and
 * start at zero. The rest are fixed. Each dimensionN function reads its field on every call, so an
 * assignment to a var shows up in the function that returns it. The overridden radii are literals
 * and are not tied to the numbered pool.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each instance starts its own fifteen var values at zero, so a value set on one instance is not
 * seen through another.
 */
class DefaultDimensionTokens : DimensionTokens {


    // Mutable tokens, left at zero until set.
    var value1 = 0f
    var value2 = 0f
    var value3 = 0f
    var value4 = 0f
    var value5 = 0f
    var value6 = 0f
    var value7 = 0f
    var value8 = 0f
    var value9 = 0f
    var value10 = 0f
    var value11 = 0f
    var value12 = 0f
    var value13 = 0f
    var value14 = 0f
    var value15 = 0f
    /**
     * From here on the values are val and take only 0.5, 4, 8, 12 or 16.
     */
    val value16 = 8f
    val value17 = 8f
    val value18 = 4f
    val value19 = 16f
    val value20 = 8f
    val value21 = 8f
    val value22 = 4f
    val value23 = 4f
    val value24 = 4f
    val value25 = 4f
    val value26 = 4f
    val value27 = 8f
    val value28 = 4f
    val value29 = 16f
    val value30 = 4f
    val value31 = 8f
    val value32 = 0.5f
    val value33 = 0.5f
    val value34 = 0.5f
    val value35 = 8f
    val value36 = 4f
    val value37 = 8f
    val value38 = 0.5f
    val value39 = 4f
    val value40 = 4f
    val value41 = 4f
    val value42 = 4f
    val value43 = 4f
    val value44 = 4f
    val value45 = 4f
    val value46 = 4f
    val value47 = 4f
    val value48 = 0.5f
    val value49 = 0.5f
    val value50 = 0.5f
    val value51 = 4f
    val value52 = 8f
    val value53 = 4f
    val value54 = 8f
    val value55 = 8f
    val value56 = 8f
    val value57 = 12f
    val value58 = 16f
    val value59 = 4f
    val value60 = 0.5f
    val value61 = 4f
    val value62 = 8f
    val value63 = 8f
    val value64 = 4f
    val value65 = 16f
    val value66 = 12f
    val value67 = 12f
    val value68 = 12f
    val value69 = 12f
    val value70 = 12f
    val value71 = 8f


    /**
     * Each dimensionN returns one numbered value by a fixed mapping that does not follow the
     * numbering. For example, dimension1 returns value8, which stays 0 until assigned, while
     * dimension5 returns value39, which is always 4.
     */
    fun dimension1() = value8
    fun dimension2() = value9
    fun dimension3() = value14
    fun dimension4() = value11
    fun dimension5() = value39
    fun dimension6() = value18
    fun dimension7() = value10
    fun dimension8() = value3
    fun dimension9() = value30
    fun dimension10() = value2
    fun dimension11() = value69
    fun dimension12() = value33
    fun dimension13() = value68
    fun dimension14() = value32
    fun dimension15() = value22
    fun dimension16() = value12
    fun dimension17() = value35
    fun dimension18() = value34
    fun dimension19() = value7
    fun dimension20() = value16
    fun dimension21() = value6
    fun dimension22() = value17
    fun dimension23() = value36
    fun dimension24() = value19
    fun dimension25() = value13
    fun dimension26() = value4
    fun dimension27() = value28
    fun dimension28() = value37
    fun dimension29() = value55
    fun dimension30() = value41
    fun dimension31() = value54
    fun dimension32() = value53
    fun dimension33() = value63
    fun dimension34() = value38
    fun dimension35() = value21
    fun dimension36() = value5
    fun dimension37() = value29
    fun dimension38() = value31
    fun dimension39() = value40
    fun dimension40() = value62
    fun dimension41() = value52
    /**
     * dimension42 and dimension43 read value1 and value15. With the other var-backed functions,
     * every one of the fifteen var values is reachable through exactly one dimensionN.
     */
    fun dimension42() = value1
    fun dimension43() = value15

    // The radii by role
    override val badgeHighlightedRadius: Float = 8.0f
    override val badgeIndeterminateRadius: Float = 8.0f
    override val badgeSubduedRadius: Float = 8.0f
    override val base06: Float = 8.0f
    override val button: Dp = 8.dp
    override val cardRadiusLarge: Float = 8.0f
    override val cardRadiusMedium: Float = 8.0f
    override val cardRadiusSmall: Float = 8.0f
    override val dividerRadius: Float = 1.0f
    override val headerContainerBottomRadius: Dp = 8.dp
    override val headerContainerTopRadius: Dp = 8.dp
    override val headerIconStateLayerRadius: Dp = 8.dp
    override val headerSubContainerRadius: Dp = 8.dp
    override val illustrativeItemCardOff: Dp = 8.dp
    override val illustrativeItemCardOn: Dp = 8.dp
    override val illustrativeItemIconAlternative: Dp = 8.dp
    override val illustrativeItemIconDefault: Dp = 8.dp
    override val pill: Dp = 100.dp
    override val radius2xl: Dp = 24.dp
    override val scale6: Dp = 8.dp
    override val snackbarCornerRadius: Float = 8.0f
}
