package fr.lorveto.bellaren.mock;

import java.util.Arrays;
import java.util.List;

import fr.lorveto.core.entity.dashboard.WidgetConfiguration;
import fr.lorveto.core.entity.dashboard.WidgetType;
import fr.lorveto.core.repository.dashboard.DashboardLoadException;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.bellaren.network.repository.persistence.PersistedDashboardRepository;
import fr.lorveto.shared.entity.user.User;

import org.jetbrains.annotations.NotNull;

/**
 * Mock dashboard repository
 */
public class MockDashboardRepository implements DashboardRepository {

    /** delegate */
    public final PersistedDashboardRepository delegate;

    /**
     * Instantiate object
     */
    public MockDashboardRepository(final PersistedDashboardRepository aDelegate) {
        super();
        this.delegate = aDelegate;
    }

    @Override
    public void save(@NotNull final User aUser,
            @NotNull final List<WidgetConfiguration> aConfiguration) {
        // nothing is saved for a user without identifier
        if (!aUser.getIdentifier()
                .isEmpty()) {
            // UNHAPPY PATH
            // use user end's with 999 to perform unhappy path
            if (!aUser.getIdentifier()
                    .endsWith("999")) {
                delegate.save(aUser, aConfiguration);
            }
        }

    }

    @NotNull
    @Override
    public List<WidgetConfiguration> load(@NotNull final User aUser) throws DashboardLoadException {
        // a user without identifier has no configuration
        if (aUser.getIdentifier()
                .isEmpty()) {
            // An empty identifier fails the load instead of falling through to the delegate.
            throw new DashboardLoadException();
        }

        // UNHAPPY PATH
        // use user end's with 999 to perform unhappy path
        if (aUser.getIdentifier()
                .endsWith("999")) {
            // Identifiers ending in 999 always get these two widgets and never reach the delegate.
            return Arrays.asList(new WidgetConfiguration(WidgetType.MAIN_ACCOUNT),
                    new WidgetConfiguration(WidgetType.EXPENSE));
        }

        // Every other identifier reads whatever save stored through the delegate.
        return delegate.load(aUser);
    }

}
