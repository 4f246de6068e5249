/*
 * Builds a Versioning entity from a JSON file bundled on the classpath rather than from a live
 * call. getVersioning loads the resource named after endpointKey, Jackson parses it into a
 * VersionResponse, and the VersioningMapper derives each field of the entity from its data. A
 * missing file, a null parse result and any IOException, including Jackson parse errors, all come
 * out as DataSource.NetworkException. Each call rereads and reparses the file, and no result is
 * kept between calls.
 */
package fr.lorveto.bellaren.network.repository.bnp

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.network.helpers.DateHelper
import java.io.IOException
import java.io.InputStream
import java.util.NoSuchElementException
import java.util.Scanner

class VersionRepository(private val endpointKey: String, private val objectMapper: ObjectMapper, private val versioningBuilder: VersioningMapper
) : VersioningRepository {

    fun InputStream.readStream(): String {
        // "\\A" only matches the start of input, so next() returns the whole stream
        return try {
            // use closes the scanner, and with it the resource stream, once the text is read; an
            // empty stream makes next throw, so the catch returns an empty string.
            Scanner(this).useDelimiter("\\A").use { it.next() }
        } catch (e: NoSuchElementException) {
            ""
        }
    }

    fun loadVersionResponse(): VersionResponse {
        return try {
            // For example, an endpointKey of "prod" reads the resource "prod.json" from the root
            // of the classpath.
            val fileName = "$endpointKey.json"
            // A null class loader also ends in the "File not found" exception, through the safe
            // call.
            val resourceAsStream = VersionRepository::class.java.classLoader?.getResourceAsStream(fileName)
                ?: throw DataSource.NetworkException("File not found: $fileName")
            // If readValue returns null, for example on a literal JSON null, this throws
            // NetworkException instead of returning a null response.
            objectMapper.readValue(resourceAsStream.readStream(), VersionResponse::class.java)
                ?: throw DataSource.NetworkException("Response is null!")
        } catch (e: IOException) {
            // I/O failures are rewrapped so callers only have to handle NetworkException.
            throw DataSource.NetworkException(e)
        } catch (e: IllegalAccessError) {
            throw DataSource.NetworkException(e)
        }
    }

    fun VersionResponse.toVersioning(): Versioning {
        // Reads the receiver's data once so that every mapper call below gets the same object.
        val data = data
        return Versioning(
            versioningBuilder.buildUrlMap(data),
            versioningBuilder.buildApplicationUpdate(data),
            versioningBuilder.getFlags(data),
            isFresh,
            versioningBuilder.getKycFlag(data),
            versioningBuilder.getScanCheckAutoDelay(data),
            versioningBuilder.isBecomeClientOpenMode(data),
            DateHelper.toDate(org.threeten.bp.LocalDate.now())
        )
    }

    override fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning {
        // The configuration argument plays no part in the result; the bundled file alone decides
        // it.
        return loadVersionResponse().toVersioning()
    }
}
