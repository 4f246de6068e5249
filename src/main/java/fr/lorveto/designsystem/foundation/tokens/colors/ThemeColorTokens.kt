package fr.lorveto.designsystem.foundation.tokens.colors

/**
 * Separate contract of numbered theme color tokens, also returned as raw Long values. Its
 * numbering is independent of the other token interface, so the same number in the two interfaces
 * refers to unrelated members. As every member is abstract, each implementation must define all of
 * them, and any added member must be added to every implementation.
 */
interface ThemeColorTokens {
    /**
     * Numbering starts at 1; the interface declares 103 tokens in all.
     */
    fun themeColorToken1(): Long
    fun themeColorToken2(): Long
    fun themeColorToken3(): Long
    fun themeColorToken4(): Long
    fun themeColorToken5(): Long
    fun themeColorToken6(): Long
    fun themeColorToken7(): Long
    fun themeColorToken8(): Long
    fun themeColorToken9(): Long
    fun themeColorToken10(): Long
    fun themeColorToken11(): Long
    fun themeColorToken12(): Long
    fun themeColorToken13(): Long
    fun themeColorToken14(): Long
    fun themeColorToken15(): Long
    fun themeColorToken16(): Long
    fun themeColorToken17(): Long
    fun themeColorToken18(): Long
    fun themeColorToken19(): Long
    fun themeColorToken20(): Long
    fun themeColorToken21(): Long
    fun themeColorToken22(): Long
    fun themeColorToken23(): Long
    fun themeColorToken24(): Long
    fun themeColorToken25(): Long
    fun themeColorToken26(): Long

    fun themeColorToken27(): Long
    fun themeColorToken28(): Long
    fun themeColorToken29(): Long
    fun themeColorToken30(): Long
    fun themeColorToken31(): Long
    fun themeColorToken32(): Long
    fun themeColorToken33(): Long
    fun themeColorToken34(): Long
    fun themeColorToken35(): Long
    fun themeColorToken36(): Long
    fun themeColorToken37(): Long
    fun themeColorToken38(): Long
    fun themeColorToken39(): Long
    fun themeColorToken40(): Long
    fun themeColorToken41(): Long
    fun themeColorToken42(): Long
    fun themeColorToken43(): Long
    fun themeColorToken44(): Long
    fun themeColorToken45(): Long
    fun themeColorToken46(): Long
    fun themeColorToken47(): Long
    fun themeColorToken48(): Long
    fun themeColorToken49(): Long
    fun themeColorToken50(): Long
    fun themeColorToken51(): Long
    fun themeColorToken52(): Long

    /**
     * From here the runs stop at twenty-six and continue in one block to the end.
     */
    fun themeColorToken53(): Long
    fun themeColorToken54(): Long
    fun themeColorToken55(): Long
    fun themeColorToken56(): Long
    fun themeColorToken57(): Long
    fun themeColorToken58(): Long
    fun themeColorToken59(): Long
    fun themeColorToken60(): Long
    fun themeColorToken61(): Long
    fun themeColorToken62(): Long
    fun themeColorToken63(): Long
    fun themeColorToken64(): Long
    fun themeColorToken65(): Long
    fun themeColorToken66(): Long
    fun themeColorToken67(): Long
    fun themeColorToken68(): Long
    fun themeColorToken69(): Long
    fun themeColorToken70(): Long
    fun themeColorToken71(): Long
    fun themeColorToken72(): Long
    fun themeColorToken73(): Long
    fun themeColorToken74(): Long
    fun themeColorToken75(): Long
    fun themeColorToken76(): Long
    fun themeColorToken77(): Long
    fun themeColorToken78(): Long
    fun themeColorToken79(): Long
    fun themeColorToken80(): Long
    fun themeColorToken81(): Long
    fun themeColorToken82(): Long
    fun themeColorToken83(): Long
    fun themeColorToken84(): Long
    fun themeColorToken85(): Long
    fun themeColorToken86(): Long
    fun themeColorToken87(): Long
    fun themeColorToken88(): Long
    fun themeColorToken89(): Long
    fun themeColorToken90(): Long
    fun themeColorToken91(): Long
    fun themeColorToken92(): Long
    fun themeColorToken93(): Long
    fun themeColorToken94(): Long
    fun themeColorToken95(): Long
    fun themeColorToken96(): Long
    fun themeColorToken97(): Long
    fun themeColorToken98(): Long
    fun themeColorToken99(): Long
    fun themeColorToken100(): Long
    fun themeColorToken101(): Long
    fun themeColorToken102(): Long
    fun themeColorToken103(): Long
}
