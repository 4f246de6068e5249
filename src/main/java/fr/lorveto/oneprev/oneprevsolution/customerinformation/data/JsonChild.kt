/*
 * One child record with identity, birth date and parentage; every field is nullable.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.data

import androidx.annotation.Keep

@Keep
data class JsonChild(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: String?,
    val parentage: String?
)
