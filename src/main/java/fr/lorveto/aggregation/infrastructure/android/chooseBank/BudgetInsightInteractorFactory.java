/*
 * Builds the BudgetInsightBankLoader by asking SpecificBankModule for its interactor over the
 * given repository. Dagger's checkNotNullFromProvides throws a NullPointerException if the module
 * method returns null.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightBankLoader;
import fr.lorveto.bellaren.network.repository.dsp2budgetinsight.BudgetInsightGetSpecificBankRepository;

public final class BudgetInsightInteractorFactory {
    public static BudgetInsightBankLoader create(SpecificBankModule specificBankModule, BudgetInsightGetSpecificBankRepository budgetInsightGetSpecificBankRepository) {
        return Preconditions.checkNotNullFromProvides(specificBankModule.createSpecificBankInteractor(budgetInsightGetSpecificBankRepository));
    }
}
