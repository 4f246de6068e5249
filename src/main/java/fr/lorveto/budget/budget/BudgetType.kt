package fr.lorveto.budget.budget

/*
    * Represents a type of budget
*/
enum class BudgetType {
    /**
     * A budget covers either spending (DEPENSES) or income (RECETTES).
     */
    DEPENSES, RECETTES
}
