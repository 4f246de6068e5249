/*
 * Declares create, update, delete and query operations over GenericModel entities, each of which
 * may throw the checked CCGeneralException.
 */
package com.melretix.service.persistence

import kotlin.Throws

interface GenericDao<T : GenericModel> {
    @Throws(CCGeneralException::class)
    fun save(obj: T)

    @Throws(CCGeneralException::class)
    fun merge(obj: T)

    @Throws(CCGeneralException::class)
    fun saveOrUpdate(obj: T)

    @Throws(CCGeneralException::class)
    fun delete(obj: T)

    @Throws(CCGeneralException::class)
    fun findAll(): List<T>

    /**
     * The id is nullable here, while the declared result T is not.
     */
    @Throws(CCGeneralException::class)
    fun findById(id: Int?): T
}
