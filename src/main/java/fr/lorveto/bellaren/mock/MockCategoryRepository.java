/*
 * Simulates saving a transaction category. A save stores nothing and succeeds silently, except
 * when the category id equals 23. In that case it throws a BusinessRuleException with code -30.
 */
package fr.lorveto.bellaren.mock;

import fr.lorveto.comptes.category.entity.CategorySaveConfiguration;
import fr.lorveto.comptes.category.repository.CategoryRepository;
import fr.lorveto.shared.network.exception.BusinessRuleException;

import org.jetbrains.annotations.NotNull;

/**
 * Mock category save that fails for category 23
 */
public class MockCategoryRepository implements CategoryRepository {

    @Override
    public void saveCategory(@NotNull final CategorySaveConfiguration aConfiguration)
            throws BusinessRuleException {

        if (aConfiguration.getCategory()
                .getCategoryId() == 23) {
            throw new BusinessRuleException(-30, null, "savecategorie");
        }

    }

}
