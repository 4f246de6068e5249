package net.norvemex.mescomptes.account.operations.multipleCategorization

/**
 * The multiple categorization screen's component (AccountComponent2.createMultipleCategorizationComponent).
 * Its screen, MultipleCategoriesActivity, is declared nowhere yet, so no inject method is written.
 */
interface MultipleCategorizationComponent
