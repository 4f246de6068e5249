/*
 * Supplies the address by fetching it through a TessiDataSource that takes Unit and returns a
 * String. mapResponse passes that String through unchanged, so getAddress returns exactly what the
 * data source gave.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import fr.lorveto.core.checkscan.repository.AddressProvider
import fr.lorveto.bellaren.repository.tessi.TessiDataSource
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.TessiRepository

class CheckScanAddressRepository constructor(
        dataSource: TessiDataSource<Unit, String>, tessiEventLogger: TessiEventLogger
) : TessiRepository<Unit, String, String>(dataSource, tessiEventLogger), AddressProvider {

    override fun getAddress(): String = fetch(Unit)

    override fun mapResponse(response: String): String = response
}
