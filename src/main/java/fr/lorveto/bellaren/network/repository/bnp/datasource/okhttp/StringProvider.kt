package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

/**
 * Supplies a String.
 */
interface StringProvider {

    /**
     * Must return a non-null String; implementations cannot signal absence with null.
     */
    fun getText() : String
}
