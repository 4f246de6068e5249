package com.melretix.cci.mobile.module.mdservice.transform

/**
 * Turns a value of type T into its display form of type U.
 */
interface Formatter<T : Any, U : Any>{
  fun format(input: T): U
}
