/*
 * Supplies a fixed code string, identical on every call to getCode.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations

class AggregationCode {
    fun getCode(): String {
        return "001"
    }
}
