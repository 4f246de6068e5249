package fr.lorveto.shared.entity.operation

/**
 * Catégorie d'une opération.
 * @param categoryId Identifiant numérique de la catégorie.
 */
data class Category(val categoryId: Int) {

    /** Catégorie parente (identifiant arrondi à la centaine). */
    val parentCategory: Category
        get() = Category(parentCategoryId)

    /** Identifiant de la catégorie parente, arrondi à la centaine (ex: 105 → 100). */
    val parentCategoryId: Int
        get() = (categoryId / 100) * 100

    /**
     * None of these ids is a key in CATEGORY_RANGES, and 99999 has parent 99900, which is no key
     * either.
     */
    companion object {
        /**
         * Both special ids fall inside the 99900 hundred-block, so they share a parent id.
         */
        const val OTHER_ID = 99999
        const val UNKNOWN_ID = 99998

        /**
         * A single shared instance; since Category is a data class, it equals any
         * Category(OTHER_ID).
         */
        val OTHER = Category(OTHER_ID)

        /**
         * A shared instance that equals any Category(UNKNOWN_ID) by value.
         */
        val UNKNOWN = Category(UNKNOWN_ID)

        /**
         * Sous-catégories groupées par catégorie parente (clé = id de la parente).
         * Plage d'ID de chaque sous-catégorie.
         */
        val CATEGORY_RANGES: Map<Int, IntRange> = mapOf(
            100 to (101..111),
            200 to (201..204),
            300 to (301..306),
            400 to (401..405),
            500 to (501..506),
            600 to (601..611),
            700 to (701..706),
            800 to (801..811),
            900 to (901..905),
            1000 to (1001..1005),
            1100 to (1101..1103),
            1200 to (1201..1218),
            2000 to (2001..2007),
            3000 to (3001..3004),
            4000 to (4001..4006),
            5000 to (5001..5002),
            6000 to (6001..6007),
            7000 to (7001..7012),
            8000 to (8001..8009),
            9000 to (9001..9009),
            10000 to (10001..10004),
            11000 to (11001..11007),
            12000 to (12001..12003),
            13000 to (13001..13009),
            14000 to (14001..14003),
            15000 to (15001..15003),
            16000 to (16001..16003),
            17000 to (17001..17004),
            18000 to (18001..18002),
            19000 to (19001..19003),
            20000 to (20001..20002),
            21000 to (21001..21004)
        )
    }
}
