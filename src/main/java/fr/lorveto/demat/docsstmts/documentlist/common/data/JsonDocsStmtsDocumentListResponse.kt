/*
 * Response envelope whose typed data holds the document maps, naming its service
 * docsStmtsDocumentList by default.
 */
package fr.lorveto.demat.docsstmts.documentlist.common.data

import androidx.annotation.Keep
import fr.lorveto.shared.android.network.response.BaseResponse

@Keep
class JsonDocsStmtsDocumentListResponse : BaseResponse<JsonDocsStmtsDocumentListData>() {
    override fun getServiceByDefault(): String = "docsStmtsDocumentList"
}
