/*
 * Lists the three civility titles MR, MRS and MS.
 */
package fr.lorveto.core.entity.contact

enum class Civility {
    MR,
    MRS,
    MS
}
