package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Contract of 43 numbered dimensions, each returning a Float. The number is only a position in
 * this contract, so renumbering or removing one breaks every implementation and caller that relies
 * on that position.
 */
interface DimensionTokens {

    /**
     * Nothing here limits the values; an implementation can return zero, for instance a token it
     * has not yet set.
     */
    fun dimension1(): Float
    fun dimension2(): Float
    fun dimension3(): Float
    fun dimension4(): Float
    fun dimension5(): Float
    fun dimension6(): Float
    fun dimension7(): Float
    fun dimension8(): Float
    fun dimension9(): Float
    fun dimension10(): Float
    fun dimension11(): Float
    fun dimension12(): Float
    fun dimension13(): Float
    fun dimension14(): Float
    fun dimension15(): Float
    fun dimension16(): Float
    fun dimension17(): Float
    fun dimension18(): Float
    fun dimension19(): Float
    fun dimension20(): Float
    fun dimension21(): Float
    fun dimension22(): Float
    fun dimension23(): Float
    fun dimension24(): Float
    fun dimension25(): Float
    fun dimension26(): Float
    fun dimension27(): Float
    fun dimension28(): Float
    fun dimension29(): Float
    fun dimension30(): Float
    fun dimension31(): Float
    fun dimension32(): Float
    fun dimension33(): Float
    fun dimension34(): Float
    fun dimension35(): Float
    fun dimension36(): Float
    fun dimension37(): Float
    fun dimension38(): Float
    fun dimension39(): Float
    fun dimension40(): Float
    fun dimension41(): Float
    fun dimension42(): Float
    fun dimension43(): Float
}
