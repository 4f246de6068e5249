/*
 * Stub repository whose every load reports Failure without any network call.
 */
package fr.lorveto.econsentement.checkuserinformation.repository

class EmptyCguPdfRepository : CguPdfRepository {
	override fun loadCguPdf(idGcc: String): CguPdfResult {
		return CguPdfResult.Failure
	}
	
	
}
