/*
 * Exercises CombinedContext from this package with three element types, each keyed by its
 * companion object. One test checks that equality does not depend on nesting order and that a key
 * lookup finds the outer element. The other checks minusKey: it unwraps to the single remaining
 * element, returns the same context when the key is absent, and returns EmptyCoroutineContext when
 * an element removes its own key.
 */
package coroutine.context

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {

    /**
     * Each element's key is its companion object, so A(1) and A(2) share one key and replace each
     * other in a context.
     */
    private class A(val v: Int) : AbstractCoroutineContextElement(A) {
        companion object Key : CoroutineContext.Key<A>
        /**
         * Equality by v lets two separately built A(1) values compare equal. B and C keep identity
         * equality, so the tests reuse the same b and c instances.
         */
        override fun equals(other: Any?) = other is A && other.v == v
        override fun hashCode() = v
    }

    private class B : AbstractCoroutineContextElement(B) {
        companion object Key : CoroutineContext.Key<B>
    }

    private class C : AbstractCoroutineContextElement(C) {
        companion object Key : CoroutineContext.Key<C>
    }

    @Test
    fun equalityIgnoresOrderAndNewerElementHidesOlder() {
        val b = B()
        val c = C()
        assertEquals(CombinedContext(c, CombinedContext(b, A(1))), CombinedContext(b, CombinedContext(c, A(1))))
        // A(2) is outermost and A(1) is nested; the lookup by key A returns v = 2.
        assertEquals(2, CombinedContext(A(2), CombinedContext(b, A(1)))[A]!!.v)
    }

    @Test
    fun minusKeyUnwrapsAndKeepsIdentityWhenNothingRemoved() {
        val a = A(1)
        val b = B()
        val ctx = CombinedContext(b, a)
        // Removing A from (b, a) leaves only b, returned bare rather than wrapped in a
        // CombinedContext.
        assertSame(b, ctx.minusKey(A))
        assertSame(a, ctx.minusKey(B))
        // C is not present, so the very same ctx instance is expected back.
        assertSame(ctx, ctx.minusKey(C))
        // A single element minus its own key yields the empty context object itself.
        assertSame(EmptyCoroutineContext, b.minusKey(B))
        assertNull(ctx[C])
    }
}
