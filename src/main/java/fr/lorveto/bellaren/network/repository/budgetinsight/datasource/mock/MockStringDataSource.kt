/*
 * Accepts any String, including an empty one, and returns Unit with no effect.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class MockStringDataSource : AbstractDataSource<String, Unit>(){

    override fun execute(param: String) {

    }
}
