/*
 * Loads a CGU PDF by id, reporting errors as a result.
 */
package fr.lorveto.econsentement.checkuserinformation.repository

interface CguPdfRepository {
	fun loadCguPdf(idGcc: String) : CguPdfResult
}
