package com.melretix.cci.mobile.module.mdservice.transform

/**
 * Both input and result may be null.
 */
interface Formatter<T : Any, U : Any>{
  fun format(input: T?): U?
}
