/*
 * Dagger factory for the BudgetInsightOperationMapper that AccountModule builds from Android
 * Resources. get() resolves Resources through its provider and delegates to the static
 * provideBudgetInsight. That method calls the module's provideBudgetInsightRepository and checks
 * the result for null.
 */
package fr.lorveto.android.common.account;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import javax.inject.Provider;

public final class BudgetInsightFactory implements Factory<BudgetInsightOperationMapper> {
    public final AccountModule module;

    /**
     * Queried once per get(), so Resources are not held beyond the call.
     */
    public final Provider<Resources> resourcesProvider;

    public BudgetInsightFactory(AccountModule module, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static BudgetInsightFactory create(AccountModule module, Provider<Resources> resourcesProvider) {
        return new BudgetInsightFactory(module, resourcesProvider);
    }

    public static BudgetInsightOperationMapper provideBudgetInsight(AccountModule instance, Resources resources) {
        // Preconditions.checkNotNullFromProvides turns a null mapper from the module into a failure at injection time.
        return Preconditions.checkNotNullFromProvides(instance.provideBudgetInsightRepository(resources));
    }

    @Override
    public BudgetInsightOperationMapper get() {
        // The module decides whether a new mapper is built on each call. This factory keeps no
        // instance.
        return provideBudgetInsight(module, resourcesProvider.get());
    }
}
