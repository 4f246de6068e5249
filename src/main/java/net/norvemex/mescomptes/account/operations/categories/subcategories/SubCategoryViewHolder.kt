/*
 * Wraps a SubCategoryView so it can be handed to the sub-categories component factory.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories

class SubCategoryViewHolder(val view: SubCategoryView)
