/*
 * Deletes one piece by sending an HTTP DELETE to its collection/type/piece path with fixed channel
 * and userId headers, and returns nothing.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.Request

class PieceDeleteDataSource : AbstractDataSource<DeletePieceRequest, Unit>() {

    override fun execute(param: DeletePieceRequest) = deletePiece(param)

    private fun deletePiece(param: DeletePieceRequest) {

        val uri = serviceUri
            .buildUpon()
            .appendPath(param.idCollect)
            .appendPath("types")
            .appendPath(param.idType)
            .appendPath("pieces")
            .appendPath(param.idPiece)
            .build()


        // Uses a plain OkHttp builder with the channel header added by hand; failures raised by
        // executeAndValidate propagate to the caller uncaught.
        val httpRequest = Request.Builder()
            .setUri(uri)
            .addHeader("channel", "004")
            .addHeader("userId", param.iKpiPhysical)
            .delete()
            .build()

        executeAndValidate(httpRequest)
    }

}
