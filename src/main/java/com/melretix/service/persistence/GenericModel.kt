package com.melretix.service.persistence

/**
 * Marker for entities handled by GenericDao; their key column is named ID.
 */
interface GenericModel {
    companion object {
        /**
         * id representing the local database index.
         */
        const val ID = "_id"
    }
}
