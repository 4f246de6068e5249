package w1

import java.io.Serializable

/** One last operation of [HomeData], as the phone formats it. */
data class OperationInfo(val operationDate: String?, val operationAmount: String?) : Serializable
