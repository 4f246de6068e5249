/*
 * Checks the toObjectArray and toTypedArray helpers of core.util against collections whose size()
 * disagrees with their iterator. The expected results show four rules. The arrays follow what the
 * iterator yields. An empty iteration returns the shared EMPTY_ARRAY. A caller array with room is
 * reused and marked with null after the last element. A too-small caller array is replaced by a
 * new one.
 */
package core.util

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionArraysTest {

    /** A collection whose size() says more or fewer than its iterator yields. */
    private class Lying(private val items: List<String>, override val size: Int) : AbstractCollection<String>() {
        /**
         * Only the iterator is real; size is whatever the constructor was given.
         */
        override fun iterator() = items.iterator()
    }

    @Test
    fun arrayFollowsTheIteratorNotTheReportedSize() {
        // Size claims 3 while only "a" is iterated, so the result has length 1; the next line
        // claims 1 and gets all three.
        assertArrayEquals(arrayOf<Any?>("a"), Lying(listOf("a"), 3).toObjectArray())
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), Lying(listOf("a", "b", "c"), 1).toObjectArray())
        // Reported size 2 with nothing to iterate: the same EMPTY_ARRAY instance comes back, not a
        // new empty array.
        assertSame(EMPTY_ARRAY, Lying(emptyList(), 2).toObjectArray())
    }

    @Test
    fun callerArrayIsFilledAndEndMarkedWithNull() {
        val given = arrayOfNulls<String>(4)
        given[2] = "x"
        // given has room for 4, so "a" and "b" fill slots 0 and 1, and slot 2 is overwritten from
        // "x" to null to mark the end.
        val out = Lying(listOf("a", "b"), 2).toTypedArray(given)
        assertSame(given, out)
        assertNull(out[2])
        // Room for 1 but 3 elements: a new array holding all three is returned.
        val grown = Lying(listOf("a", "b", "c"), 3).toTypedArray(arrayOfNulls<String>(1))
        assertArrayEquals(arrayOf("a", "b", "c"), grown)
    }
}
