package com.melretix.cci.mobile.module.mdservice.transform

/**
 * Maps an input to an output; may throw. Nullable inputs or outputs are given by the type arguments.
 */
interface Transform<in T, out U>{
  @Throws(Exception::class)
  fun transform(input: T) : U
}
