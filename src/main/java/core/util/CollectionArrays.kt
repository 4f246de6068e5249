/*
 * Converts a collection to an array by walking its iterator rather than relying on its reported
 * size alone, so the result holds exactly the elements the iterator produced. Both functions use
 * the same loop: fill slots, grow the array by about half when it is full and more elements
 * remain, and trim when the iterator stops early.
 */
package core.util

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toObjectArray(): Array<Any?> {
    // size is read once and used only as the starting capacity; the iterator decides the real
    // count.
    when (val size = size) {
      0 -> return EMPTY_ARRAY
      else -> {
        val it = iterator()
        if (!it.hasNext()) {
          return EMPTY_ARRAY
        } else {
          var i = 0
          var result = arrayOfNulls<Any?>(size)
          while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
              if (!it.hasNext()) return result
              // grow by half, capped just below Int.MAX_VALUE
              var newSize = (i * 3 + 1).ushr(1)
              // With i = 10 the new size is (31)>>>1 = 15; newSize <= i only happens once i*3+1
              // overflows, and the size then jumps to the cap.
              if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
              }
              result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
              // The iterator ended before the array filled, so the copy is trimmed to the i
              // elements actually read.
              return result.copyOf(i)
            }
          }
        }
      }
    }
}

fun <T> Collection<T>.toTypedArray(array: Array<T?>): Array<T?> {
  val alloc = array
  var result: Array<T?> = alloc
  val size = this.size
  when (size) {
    // For an empty collection, index 0 of the caller's array is set to null and that same array is
    // returned.
    0 -> if (alloc.size > 0) alloc[0] = null
    else -> {
      var i = 0
      val it = iterator()
      if (!it.hasNext()) {
        if (alloc.size > 0) alloc[0] = null
      } else {
        if (size > alloc.size) {
          @Suppress("UNCHECKED_CAST")
          result = java.lang.reflect.Array.newInstance(alloc.javaClass.componentType as Class<*>, size) as Array<T?>
        }
        while (true) {
          result[i++] = it.next()
          if (i >= result.size) {
            if (!it.hasNext()) return result
            // grow by half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
              if (i >= 2147483645) throw OutOfMemoryError()
              newSize = 2147483645
            }
            result = result.copyOf(newSize)
          } else if (!it.hasNext()) {
            // When the caller's array is returned with room to spare, a null right after the last
            // element marks where the elements end.
            if (result === alloc) {
              alloc[i] = null
              return alloc
            } else {
              return result.copyOf(i)
            }
          }
        }
      }
    }
  }

  return alloc
}
