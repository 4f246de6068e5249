/*
 * Wraps a CategoryView in a plain holder that exposes it as a read-only property.
 */
package net.norvemex.mescomptes.account.operations.categories

class CategoryViewWrapper(val view: CategoryView)
