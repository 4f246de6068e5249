/*
 * Mock data source that answers with a list parsed from the JSON file resolveFileName picks for
 * the parameter, with no network call.
 */
package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.shared.entity.user.User
import java.io.IOException

/**
 * This class allows to supply a given json resource file.
 */
class ResourceListDataSource<PARAM, RESPONSE>(
    endPointKey: String,
    private val responseClass: Class<RESPONSE>,
    private val mapper: ObjectMapper,
    guestUser: User?
) : MockDataSource<PARAM, List<RESPONSE>>(endPointKey, null, mapper, guestUser) {
    override fun execute(param: PARAM): List<RESPONSE> {
        try {
            val fileName = resolveFileName(param)
            // For a demo user the device file is skipped; otherwise a device file is tried first,
            // and when that gives null the classpath resource of the same name is used. If neither
            // exists, the call throws.
            val input = when {
                user?.isDemo == true -> null
                else -> openDeviceFile(fileName)
            } ?: ResourceListDataSource::class.java.classLoader?.getResourceAsStream(fileName)
            ?: throw NetworkException(String.format("File not found: %s", fileName))
            // The JSON must be an array, and each element is bound to responseClass.
            return mapper.readValue(
                input, mapper.typeFactory.constructCollectionType(
                    List::class.java,
                    responseClass
                )
            ) ?: throw NetworkException("Response is null!")
        } catch (e: IOException) {
            // Read and parse errors are wrapped, so callers see only NetworkException.
            throw NetworkException(e)
        } catch (e: IllegalAccessError) {
            throw NetworkException(e)
        }
    }

}
