/*
 * Serves order-mask responses from another DataSource instead of over HTTP, and wraps each result
 * in a ResponseWithCookies with an empty cookie list.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ResponseWithCookies
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException

class FileOrderMaskDataSource(
  val fileDataSource: DataSource<OrderMaskRequest, JsonOrderMaskResponse>
) : AbstractDataSource<OrderMaskRequest, ResponseWithCookies<JsonOrderMaskResponse>>() {

  /**
   * Accepts every request without checking it.
   */
  override fun validate(param: OrderMaskRequest) { }

  @Throws(BnppEmptyResponseException::class)
  override fun execute(param: OrderMaskRequest): ResponseWithCookies<JsonOrderMaskResponse> {
    try {
      return ResponseWithCookies(fileDataSource.execute(param), listOf())
    } catch (e: IOException) {
      e.printStackTrace()
      // The IOException is printed and then rethrown as NetworkException, the same type the HTTP
      // source uses for I/O failures.
      throw DataSource.NetworkException(e)
    }
  }
}
