/*
 * Checks that ModifyAccountNameRepository.update hands each rename to its data source as a request
 * holding a single account entry. A recording DataSource keeps every request passed to execute,
 * while the cache and the error reporter do nothing, so the test sees exactly what update
 * forwards.
 */
package fr.lorveto.comptes.android

import androidx.collection.SimpleArrayMap
import fr.lorveto.comptes.android.modifyaccountname.repository.JsonModifyAccountNameData
import fr.lorveto.comptes.android.modifyaccountname.repository.JsonModifyAccountNameRequest
import fr.lorveto.comptes.android.modifyaccountname.repository.ModifyAccountNameRepository
import fr.lorveto.comptes.entity.ModifyAccountNameConfiguration
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test

class ModifyAccountNameRepositoryTest {

    @Test
    fun `every rename is sent to the server as a one-account request`() {
        // Every request that reaches the data source's execute, in call order.
        val sent = mutableListOf<JsonModifyAccountNameRequest>()
        val repository = ModifyAccountNameRepository(
            object : DataSource<JsonModifyAccountNameRequest, Unit> {
                override fun validate(param: JsonModifyAccountNameRequest) {}
                override fun execute(param: JsonModifyAccountNameRequest) { sent += param }
            },
            CacheManager(SimpleArrayMap(), 1000),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) {}
                override fun logWarning(tag: String, message: String) {}
                override fun logInfo(tag: String, message: String) {}
            },
        )

        // The second, identical update must still reach the data source: the expected list holds
        // two equal requests, so a repeated rename is not held back by the cache.
        repository.update(ModifyAccountNameConfiguration("iban42", "Vacances"))
        repository.update(ModifyAccountNameConfiguration("iban42", "Vacances"))

        // Expected payload: a list with one JsonModifyAccountNameData carrying the account
        // identifier and the new label.
        val request = JsonModifyAccountNameRequest(listOf(JsonModifyAccountNameData("iban42", "Vacances")))
        assertEquals(listOf(request, request), sent)
    }
}
