/*
 * Data source stub that validates nothing, ignores its parameter and returns the response given at
 * construction, using the service key as its endpoint name.
 */
package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

@SuppressWarnings("FunctionOnlyReturningConstant")
class MockDataSource2<PARAM, RESPONSE>(
    private val service: ServiceEndpoint,
    private val mockedResponse: RESPONSE
) : DataSource<PARAM, RESPONSE> {
    override fun validate(param: PARAM) {}
    override val endpointName: String? get() = service.key
    override fun execute(param: PARAM): RESPONSE {
        return mockedResponse
    }
}
