/*
 * Accepts any Int, does nothing with it, and completes normally with Unit.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock

import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class MockIntDataSource : AbstractDataSource<Int, Unit>() {

    override fun execute(param: Int) {

    }
}
