package com.melretix.cci.mobile.module.mdservice.transform

/**
 * May throw, and may return null for null input.
 */
interface Transform<T : Any, U: Any>{
  @Throws(Exception::class)
  fun transform(input: T?) : U?
}
