/*
 * DAO for NewsCategory records that extends GenericDao with a single-category insert reporting a
 * Boolean and a deleteAll, both declared to throw CCGeneralException.
 */
package com.melretix.cci.mobile.module.core.news.service

import com.melretix.cci.mobile.module.core.news.model.NewsCategory
import com.melretix.service.persistence.CCGeneralException
import com.melretix.service.persistence.GenericDao

interface NewsCategoryDao : GenericDao<NewsCategory> {

    @Throws(CCGeneralException::class)
    fun insertIntoCategeroy(ccNewsCategory: NewsCategory): Boolean

    @Throws(CCGeneralException::class)
    fun deleteAll()

}
