/*
 * Holds a coroutine context as a left-leaning chain, where each node pairs one element with the
 * rest of the context to its left. Lookups start at the outermost element and walk leftward. fold
 * recurses left first, so it visits the oldest element first. equals compares element counts and
 * then checks that each element of one context is found by key in the other. hashCode sums the
 * parts, so order does not change it. minusKey rebuilds only the nodes that lie above the removed
 * element.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A context made of a [left] context with one more [element] on top of it.
 * [hashCode] and [equals] are implemented in an order-independent manner.
 */
class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

  public override fun <E : Element> get(key: Key<E>): E? {
    // The outermost element is checked first, so if two elements share a key, the one added later
    // wins.
    var cur = this
    while (true) {
      cur.element[key]?.run {
        return this
      }
      val next = cur.left

      // A left part that is not a CombinedContext ends the chain, and the lookup is handed to it.
      if (next is CombinedContext) cur = next
      else return next[key]
    }
  }

  private fun contains(element: Element): Boolean =
      get(element.key) == element

  private fun containsAll(context: CombinedContext): Boolean {
    var cur = context
    while (true) {
      if (!contains(cur.element)) return false
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        // The leftmost part is treated as a single element.
        return contains(next as Element)
      }
    }
  }

  private fun size(): Int {
    var cur = this
    // Starts at 2 to count this node's element plus the final left part. For A on (B on C), the
    // loop steps once and returns 3.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  public override fun equals(other: Any?): Boolean {
    return this === other ||
        (other is CombinedContext &&
            other.size() == size() &&
            other.containsAll(this))
  }

  public override fun hashCode(): Int = left.hashCode() + element.hashCode()

  public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
    operation(left.fold(initial, operation), element)

  public override fun minusKey(key: Key<*>): CoroutineContext {
    element[key]?.run {
      // Element with that key is found, return the second part
      return left
    }
    val newLeft = left.minusKey(key)
    return when {
      // Returning this when nothing was removed lets callers detect no change by identity.
      newLeft === left -> this
      // If the left side empties, the single remaining element stands alone instead of being
      // wrapped.
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(element, newLeft)
    }
  }

  /**
   * fold visits elements oldest first, so they print left to right, separated by commas.
   */
  public override fun toString(): String =
    "[" +
        fold("") { acc, element ->
          if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
