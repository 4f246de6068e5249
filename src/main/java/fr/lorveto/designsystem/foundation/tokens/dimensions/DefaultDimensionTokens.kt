package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Implements the dimension contract by mapping each numbered dimension onto a stored value, in no
 * sequential order. dimension1 reads value8, not value1, so a value's index says nothing about
 * which dimension exposes it. Only value1 to value15 are mutable, and they stay at zero until
 * assigned; dimensions backed by them, such as dimension1, dimension2 and dimension42, return 0f
 * until then.
 */
class DefaultDimensionTokens : DimensionTokens {


    // Mutable tokens, left at zero until set.
    var value1 = 0f
    /**
     * Each of value2 to value15 is exposed through exactly one dimension, for example value2
     * through dimension10.
     */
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
     * From here on the values are fixed. They take only the numbers 0.5f, 4f, 8f, 12f and 16f,
     * which match steps of SpacingScale (halfSpacing, extraSmallSpacing, smallSpacing,
     * mediumSpacing and largeSpacing).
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
    /**
     * 0.5f is the value of SpacingScale.halfSpacing. It is served by dimension12 (value33),
     * dimension14 (value32), dimension18 (value34) and dimension34 (value38).
     */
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
    /**
     * Several fixed values in this range are never read by a dimension (for example value42 to
     * value51), so changing them does not alter any dimension's result.
     */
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
     * The left side is fixed by the interface, and the right side picks the backing value. To
     * change what a dimension returns, either repoint it here or change its value; changing the
     * value also affects any other dimension that points at it.
     */
    override fun dimension1() = value8
    override fun dimension2() = value9
    override fun dimension3() = value14
    override fun dimension4() = value11
    override fun dimension5() = value39
    override fun dimension6() = value18
    override fun dimension7() = value10
    override fun dimension8() = value3
    override fun dimension9() = value30
    override fun dimension10() = value2
    /**
     * dimension11 and dimension13 read value69 and value68, which both hold 12f.
     */
    override fun dimension11() = value69
    override fun dimension12() = value33
    override fun dimension13() = value68
    override fun dimension14() = value32
    override fun dimension15() = value22
    override fun dimension16() = value12
    override fun dimension17() = value35
    override fun dimension18() = value34
    override fun dimension19() = value7
    override fun dimension20() = value16
    override fun dimension21() = value6
    override fun dimension22() = value17
    override fun dimension23() = value36
    override fun dimension24() = value19
    override fun dimension25() = value13
    override fun dimension26() = value4
    override fun dimension27() = value28
    override fun dimension28() = value37
    override fun dimension29() = value55
    override fun dimension30() = value41
    override fun dimension31() = value54
    override fun dimension32() = value53
    override fun dimension33() = value63
    override fun dimension34() = value38
    override fun dimension35() = value21
    override fun dimension36() = value5
    override fun dimension37() = value29
    override fun dimension38() = value31
    override fun dimension39() = value40
    override fun dimension40() = value62
    override fun dimension41() = value52
    /**
     * dimension42 reads value1, which is mutable and starts at 0f, so it returns 0f until value1
     * is assigned.
     */
    override fun dimension42() = value1
    override fun dimension43() = value15
}
