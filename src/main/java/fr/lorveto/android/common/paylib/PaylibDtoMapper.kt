/*
 * Returns the given PaylibManager as a PaylibService with no conversion, which compiles only
 * because PaylibManager is a subtype of PaylibService.
 */
package fr.lorveto.android.common.paylib

object PaylibDtoMapper {

    fun toPaylibDto(paylibWrapper: PaylibManager): PaylibService = paylibWrapper

}
