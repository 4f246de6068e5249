package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Contract of 37 numbered sizes. An implementation must supply every one, so adding a member here
 * forces every implementor to change.
 */
interface SizeTokens {

    /**
     * No range is enforced on what the implementation returns.
     */
    fun size1(): Float
    fun size2(): Float
    fun size3(): Float
    fun size4(): Float
    fun size5(): Float
    fun size6(): Float
    fun size7(): Float
    fun size8(): Float
    fun size9(): Float
    fun size10(): Float
    fun size11(): Float
    fun size12(): Float
    fun size13(): Float
    fun size14(): Float
    fun size15(): Float
    fun size16(): Float
    fun size17(): Float
    fun size18(): Float
    fun size19(): Float
    fun size20(): Float
    fun size21(): Float
    fun size22(): Float
    fun size23(): Float
    fun size24(): Float
    fun size25(): Float
    fun size26(): Float
    fun size27(): Float
    fun size28(): Float
    fun size29(): Float
    fun size30(): Float
    fun size31(): Float
    fun size32(): Float
    fun size33(): Float
    fun size34(): Float
    fun size35(): Float
    fun size36(): Float
    fun size37(): Float
}
