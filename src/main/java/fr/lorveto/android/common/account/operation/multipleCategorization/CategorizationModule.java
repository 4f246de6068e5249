/*
 * Builds the multiple-categorization screen's collaborators: a category-modifying interactor, an
 * operation-list presenter, and two executor-backed view wrappers with matching unwrap methods.
 * Each provide method constructs a new object. Each unwrap method returns the holder's
 * getDecorated(), which for ThreadedOperationView and ThreadedCategorizationView is the wrapper
 * itself. Views handed out this way therefore post their calls to the executor and forward them to
 * whatever view is later attached through setValue.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import fr.lorveto.android.common.account.operation.OperationListPresenter;
import fr.lorveto.android.common.account.operation.OperationListView;
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository;
import fr.lorveto.comptes.category.interactors.ModifyCategoryInteractor;
import fr.lorveto.comptes.category.repository.CategoryRepository;
import fr.lorveto.rop.interactors.RopInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;

public class CategorizationModule {

    public ModifyCategoryInteractor provideInteractor(CategoryRepository categoryRepository, RopInteractor interactor) {

        return new ModifyCategoryInteractor(categoryRepository, interactor);
    }

    public OperationListPresenter provideOperationPresenter(OperationCategoryRepository categoryRepository, OperationListView view) {

        return new OperationListPresenter(categoryRepository, view);
    }

    /**
     * For a ThreadedOperationView this returns the wrapper, not the view attached to it.
     */
    public OperationListView unwrapOperationView(com.elnovex.executordecorator.ValueHolder<OperationListView> view) {

        return view.getDecorated();
    }

    /**
     * Each call makes a new wrapper with no view attached, so calls are dropped until one is set
     * through setValue.
     */
    public com.elnovex.executordecorator.ValueHolder<OperationListView> provideOperationViewProvider(MainThreadExecutor executor) {

        return new ThreadedOperationView(executor);
    }

    public MultipleCategorizationView unwrapView(com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView> view) {

        return view.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView> provideViewProvider(MainThreadExecutor executor) {

        return new ThreadedCategorizationView(executor);
    }
}
