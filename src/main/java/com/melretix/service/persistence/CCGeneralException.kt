package com.melretix.service.persistence

/**
 * Represents CC internal basic exception which is checked by the compiler.
 */
class CCGeneralException(message: String, origin: Throwable) : Exception(message, origin) {
    /**
     * Keeps the serialized form stable across builds.
     */
    companion object {
        /**
         * serialization version id.
         */
        private const val serialVersionUID = -6858772340237056550L
    }
}
