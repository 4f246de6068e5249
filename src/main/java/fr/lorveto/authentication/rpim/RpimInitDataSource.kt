/*
 * RPIM init data source that ignores its request and always returns the same response. The
 * response holds an init payload made of the literal execution, grid id "id" and an empty string,
 * plus the literal login URL.
 */
package fr.lorveto.authentication.rpim

import fr.lorveto.authentication.rpim.repository.init.GridData
import fr.lorveto.authentication.rpim.repository.init.JsonRpimInitResponse
import fr.lorveto.authentication.rpim.repository.init.RpimInitDataSourceResponse
import fr.lorveto.authentication.rpim.repository.init.RpimInitRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class RpimInitDataSource :
    AbstractDataSource<RpimInitRequest, RpimInitDataSourceResponse>() {
  override fun execute(param: RpimInitRequest): RpimInitDataSourceResponse =
      RpimInitDataSourceResponse(JsonRpimInitResponse("execution", GridData("id"), ""), "loginUrl")
}
