/*
 * Exposes the remaining-check count as a ReceiptCounter. getCount runs the inherited fetch with
 * Unit, and mapResponse passes the Int through unchanged because the raw count is already the
 * domain value.
 */
package fr.lorveto.bellaren.repository.tessi.getRemainingChecks

import fr.lorveto.core.checkscan.repository.ReceiptCounter
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository

class RemainingChecksRepository(dataSource: TessiDataSource<Unit, Int>,
                                tessiEventLogger: TessiEventLogger) : TessiRepository<Unit, Int, Int>(dataSource, tessiEventLogger), ReceiptCounter  {

    override fun mapResponse(response: Int): Int = response

    override fun getCount(): Int = fetch(Unit)
}
