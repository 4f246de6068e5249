/*
 * Holds one concrete set of design-system dimension values as Float properties, most of them
 * reached through the DimensionTokenSet interface. Each numbered token is a stored, read-only
 * value fixed at construction, and every one of them is 2, 4, 8, 12, 16, 24 or 32. Tokens marked
 * override fulfil the interface. The rest are public only on this class and cannot be seen by code
 * that holds the interface type. A final group of mutable tokens starts at zero and holds
 * per-instance state that callers may write and later read back.
 */
package fr.lorveto.designsystem.foundation.tokens.dimensions

/**
 * Fixed dimension token values; the zero-valued tokens are kept mutable.
 */
class DimensionTokens2 : DimensionTokenSet {

    /**
     * Each token is a stored property whose Float type is inferred from its literal, so every
     * DimensionTokens2 instance keeps its own copy of these numbers. That inferred type must match
     * what DimensionTokenSet declares: dropping the f suffix would infer Double, and writing 12
     * would infer Int.
     */
    override val dimension1 = 12.0f
    override val dimension2 = 16.0f
    override val dimension3 = 8.0f
    override val dimension4 = 4.0f
    override val dimension5 = 8.0f
    override val dimension6 = 4.0f
    override val dimension7 = 8.0f
    override val dimension8 = 16.0f
    override val dimension9 = 16.0f
    override val dimension10 = 8.0f
    override val dimension11 = 8.0f
    override val dimension12 = 12.0f
    override val dimension13 = 12.0f
    override val dimension14 = 24.0f
    override val dimension15 = 24.0f
    /**
     * dimension16 through dimension18 have no override, so they are not part of DimensionTokenSet.
     * A caller typed as the interface cannot read them and must hold a DimensionTokens2 reference,
     * so renaming or removing them affects only such direct users.
     */
    val dimension16 = 12.0f
    val dimension17 = 8.0f
    val dimension18 = 4.0f
    override val dimension19 = 16.0f
    override val dimension20 = 16.0f
    override val dimension21 = 4.0f
    override val dimension22 = 4.0f
    override val dimension23 = 8.0f
    override val dimension24 = 12.0f
    override val dimension25 = 16.0f
    val dimension26 = 4.0f
    val dimension27 = 4.0f
    override val dimension28 = 4.0f
    override val dimension29 = 16.0f
    override val dimension30 = 4.0f
    override val dimension31 = 4.0f
    override val dimension32 = 16.0f
    val dimension33 = 16.0f
    override val dimension34 = 12.0f
    val dimension35 = 12.0f
    override val dimension36 = 24.0f
    override val dimension37 = 16.0f
    override val dimension38 = 24.0f
    override val dimension39 = 16.0f
    val dimension40 = 16.0f
    override val dimension41 = 16.0f
    override val dimension42 = 8.0f
    override val dimension43 = 8.0f
    override val dimension44 = 12.0f
    val dimension45 = 4.0f
    override val dimension46 = 8.0f
    override val dimension47 = 4.0f
    override val dimension48 = 12.0f
    override val dimension49 = 8.0f
    override val dimension50 = 4.0f
    /**
     * dimension51 through dimension65 run 2, 2, 2, 2, 4, 4, 8, 12, 16, 8, 8, 4, 4, 16, 16. The
     * smallest value in the class, 2.0f, first appears here.
     */
    override val dimension51 = 2.0f
    override val dimension52 = 2.0f
    override val dimension53 = 2.0f
    override val dimension54 = 2.0f
    override val dimension55 = 4.0f
    override val dimension56 = 4.0f
    override val dimension57 = 8.0f
    override val dimension58 = 12.0f
    override val dimension59 = 16.0f
    override val dimension60 = 8.0f
    override val dimension61 = 8.0f
    override val dimension62 = 4.0f
    override val dimension63 = 4.0f
    override val dimension64 = 16.0f
    override val dimension65 = 16.0f
    /**
     * dimension66 through dimension80 repeat the dimension51 to dimension65 sequence value for
     * value, but they are not overrides. The two groups are separate literals, so editing one run
     * leaves the other unchanged, and keeping them equal depends on whoever edits them.
     */
    val dimension66 = 2.0f
    val dimension67 = 2.0f
    val dimension68 = 2.0f
    val dimension69 = 2.0f
    val dimension70 = 4.0f
    val dimension71 = 4.0f
    val dimension72 = 8.0f
    val dimension73 = 12.0f
    val dimension74 = 16.0f
    val dimension75 = 8.0f
    val dimension76 = 8.0f
    val dimension77 = 4.0f
    val dimension78 = 4.0f
    val dimension79 = 16.0f
    val dimension80 = 16.0f
    override val dimension81 = 16.0f
    override val dimension82 = 8.0f
    /**
     * dimension83 holds 32.0f, the largest fixed value in the class. Only dimension97 and
     * dimension146 share it, and of those two, dimension97 is not an override.
     */
    override val dimension83 = 32.0f
    override val dimension84 = 24.0f
    override val dimension85 = 8.0f
    val dimension86 = 16.0f
    val dimension87 = 16.0f
    val dimension88 = 16.0f
    val dimension89 = 24.0f
    val dimension90 = 24.0f
    override val dimension91 = 4.0f
    override val dimension92 = 8.0f
    override val dimension93 = 16.0f
    override val dimension94 = 16.0f
    val dimension95 = 24.0f
    override val dimension96 = 16.0f
    val dimension97 = 32.0f
    val dimension98 = 24.0f
    val dimension99 = 24.0f
    val dimension100 = 16.0f
    override val dimension101 = 12.0f
    val dimension102 = 4.0f
    override val dimension103 = 8.0f
    override val dimension104 = 8.0f
    val dimension105 = 16.0f
    override val dimension106 = 4.0f
    override val dimension107 = 8.0f
    override val dimension108 = 4.0f
    override val dimension109 = 4.0f
    override val dimension110 = 16.0f
    override val dimension111 = 16.0f
    override val dimension112 = 4.0f
    override val dimension113 = 12.0f
    override val dimension114 = 12.0f
    override val dimension115 = 16.0f
    override val dimension116 = 16.0f
    override val dimension117 = 12.0f
    override val dimension118 = 4.0f
    override val dimension119 = 4.0f
    override val dimension120 = 4.0f
    override val dimension121 = 4.0f
    override val dimension122 = 4.0f
    override val dimension123 = 8.0f
    override val dimension124 = 4.0f
    override val dimension125 = 12.0f
    override val dimension126 = 16.0f
    override val dimension127 = 4.0f
    override val dimension128 = 12.0f
    override val dimension129 = 4.0f
    override val dimension130 = 8.0f
    override val dimension131 = 12.0f
    override val dimension132 = 16.0f
    override val dimension133 = 8.0f
    override val dimension134 = 4.0f
    val dimension135 = 8.0f
    val dimension136 = 8.0f
    val dimension137 = 8.0f
    val dimension138 = 4.0f
    val dimension139 = 4.0f
    val dimension140 = 2.0f
    val dimension141 = 16.0f
    val dimension142 = 4.0f
    val dimension143 = 24.0f
    val dimension144 = 8.0f
    override val dimension145 = 24.0f
    override val dimension146 = 32.0f
    override val dimension147 = 8.0f
    override val dimension148 = 16.0f
    override val dimension149 = 16.0f
    override val dimension150 = 12.0f
    val dimension151 = 4.0f
    override val dimension152 = 8.0f
    override val dimension153 = 8.0f
    override val dimension154 = 8.0f
    override val dimension155 = 12.0f
    override val dimension156 = 8.0f
    val dimension157 = 16.0f
    override val dimension158 = 8.0f
    override val dimension159 = 8.0f
    override val dimension160 = 4.0f
    val dimension161 = 12.0f
    override val dimension162 = 8.0f
    /**
     * dimension163 through dimension202 form the longest unbroken run of tokens without override,
     * 40 in all. This whole block is readable only through the concrete class.
     */
    val dimension163 = 16.0f
    val dimension164 = 16.0f
    val dimension165 = 4.0f
    val dimension166 = 8.0f
    val dimension167 = 16.0f
    val dimension168 = 16.0f
    val dimension169 = 4.0f
    val dimension170 = 8.0f
    val dimension171 = 4.0f
    val dimension172 = 4.0f
    val dimension173 = 8.0f
    val dimension174 = 4.0f
    val dimension175 = 8.0f
    val dimension176 = 24.0f
    val dimension177 = 12.0f
    val dimension178 = 12.0f
    val dimension179 = 12.0f
    val dimension180 = 12.0f
    val dimension181 = 4.0f
    val dimension182 = 8.0f
    val dimension183 = 4.0f
    val dimension184 = 4.0f
    val dimension185 = 4.0f
    val dimension186 = 4.0f
    val dimension187 = 8.0f
    val dimension188 = 4.0f
    val dimension189 = 8.0f
    val dimension190 = 4.0f
    val dimension191 = 12.0f
    val dimension192 = 4.0f
    val dimension193 = 12.0f
    val dimension194 = 2.0f
    val dimension195 = 4.0f
    val dimension196 = 4.0f
    val dimension197 = 16.0f
    val dimension198 = 12.0f
    val dimension199 = 8.0f
    val dimension200 = 16.0f
    val dimension201 = 4.0f
    val dimension202 = 4.0f
    /**
     * From dimension203 onward, interface overrides and class-only tokens alternate irregularly.
     * Check each line's modifier before assuming a token is visible through DimensionTokenSet.
     */
    override val dimension203 = 8.0f
    val dimension204 = 8.0f
    override val dimension205 = 8.0f
    override val dimension206 = 8.0f
    override val dimension207 = 8.0f
    val dimension208 = 8.0f
    override val dimension209 = 16.0f
    override val dimension210 = 16.0f
    override val dimension211 = 8.0f
    val dimension212 = 8.0f
    val dimension213 = 24.0f
    override val dimension214 = 16.0f
    override val dimension215 = 16.0f
    override val dimension216 = 16.0f
    override val dimension217 = 16.0f
    override val dimension218 = 12.0f
    override val dimension219 = 16.0f
    override val dimension220 = 16.0f
    override val dimension221 = 12.0f
    override val dimension222 = 16.0f
    /**
     * dimension223 through dimension236 close the fixed set as class-only values. A new token
     * added here without override stays off the interface, while adding override requires a
     * matching member in DimensionTokenSet.
     */
    val dimension223 = 16.0f
    val dimension224 = 12.0f
    val dimension225 = 16.0f
    val dimension226 = 16.0f
    val dimension227 = 8.0f
    val dimension228 = 16.0f
    val dimension229 = 16.0f
    val dimension230 = 16.0f
    val dimension231 = 12.0f
    val dimension232 = 16.0f
    val dimension233 = 16.0f
    val dimension234 = 8.0f
    val dimension235 = 16.0f
    val dimension236 = 16.0f

    /**
     * The 36 mutable tokens are the only state in this class that can change after construction.
     * Each starts at 0.0f, so a reader that runs before any assignment gets zero. This class
     * accepts any Float written to them, with no range check or synchronization. Because they are
     * instance fields, each new DimensionTokens2 starts again from zero instead of sharing values
     * with other instances.
     */
    override var mutableDimension1 = 0.0f
    override var mutableDimension2 = 0.0f
    override var mutableDimension3 = 0.0f
    override var mutableDimension4 = 0.0f
    override var mutableDimension5 = 0.0f
    override var mutableDimension6 = 0.0f
    override var mutableDimension7 = 0.0f
    override var mutableDimension8 = 0.0f
    override var mutableDimension9 = 0.0f
    override var mutableDimension10 = 0.0f
    override var mutableDimension11 = 0.0f
    override var mutableDimension12 = 0.0f
    override var mutableDimension13 = 0.0f
    override var mutableDimension14 = 0.0f
    override var mutableDimension15 = 0.0f
    override var mutableDimension16 = 0.0f
    override var mutableDimension17 = 0.0f
    override var mutableDimension18 = 0.0f
    override var mutableDimension19 = 0.0f
    override var mutableDimension20 = 0.0f
    override var mutableDimension21 = 0.0f
    override var mutableDimension22 = 0.0f
    override var mutableDimension23 = 0.0f
    override var mutableDimension24 = 0.0f
    override var mutableDimension25 = 0.0f
    override var mutableDimension26 = 0.0f
    override var mutableDimension27 = 0.0f
    override var mutableDimension28 = 0.0f
    override var mutableDimension29 = 0.0f
    override var mutableDimension30 = 0.0f
    override var mutableDimension31 = 0.0f
    override var mutableDimension32 = 0.0f
    override var mutableDimension33 = 0.0f
    override var mutableDimension34 = 0.0f
    override var mutableDimension35 = 0.0f
    override var mutableDimension36 = 0.0f
}
