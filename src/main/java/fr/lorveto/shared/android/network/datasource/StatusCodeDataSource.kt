package fr.lorveto.shared.android.network.datasource

import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Data source for the mocked mode of services that answer with an HTTP status alone: every call
 * returns the given status code without any network request. Written for
 * AntiLaunderingRepositoryFactory, its caller.
 */
class StatusCodeDataSource<PARAM>(
    private val endpoint: ServiceEndpoint,
    private val statusCode: Int
) : DataSource<PARAM, Int> {

    override fun execute(param: PARAM): Int = statusCode

    override fun validate(param: PARAM) {}

    override val endpointName: String?
        get() = endpoint.key
}
