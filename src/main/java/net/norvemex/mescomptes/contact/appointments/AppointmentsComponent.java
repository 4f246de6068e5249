/*
 * Wires the appointments list screen. The builder collects a list view wrapper, a cancel view
 * holder and the MainComponent, and build returns an AppointmentsComponentImpl typed as
 * AppointmentActionListener. When onAction receives an AppointmentsFragment, the component fills
 * the fragment's analytics, main activity and appointment fields. Every provision method builds
 * new objects on each call, pulling shared services such as the session store, feature flipper and
 * resources from MainComponent, so nothing is cached between calls or between fragments.
 */
package net.norvemex.mescomptes.contact.appointments;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.contact.ContactFlipperRepositoryFactory;
import fr.lorveto.android.common.contact.ContactEventRepositoryFactory;
import fr.lorveto.android.common.contact.ContactRepositoryFactory;
import fr.lorveto.android.common.contact.ContactSessionRepositoryFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.repository.contact.AppointmentRepository;
import fr.lorveto.core.repository.contact.ContactConstantsRepository;
import fr.lorveto.core.repository.contact.ContactEventRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.formatter.DateFormatter;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentAdapter;
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentFactory;
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentPresenter;
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentViewHolder;
import net.norvemex.mescomptes.contact.appointments.cancel.interactor.CancelAppointmentInteractor;
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListController;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentsListFactory;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListFormatter;
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListViewWrapper;
import net.norvemex.mescomptes.contact.appointments.list.interactor.AppointmentListInteractor;
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor;
import net.norvemex.mescomptes.contact.utils.AppointmentDisplayHelper;
import net.norvemex.mescomptes.contact.utils.ContactResourceMapper;
import net.norvemex.mescomptes.main.MainComponent;

public final class AppointmentsComponent {

    /**
     * Holds the four inputs from the builder and builds the object graph on demand. It keeps no
     * other state, so calling a provision method twice yields two separate object trees.
     */
    public static final class AppointmentsComponentImpl implements AppointmentActionListener {
        public final AppointmentsComponentImpl self;
        /**
         * Source of app-wide services; the provision methods read it on every call rather than
         * keeping copies.
         */
        public final MainComponent mainComponent;
        /**
         * Used by the session, flipper and event repository methods; build supplies a default when
         * the builder has none.
         */
        public final ContactRepositoryFactory contactRepositoryFactory;
        public final AppointmentListViewWrapper appointmentListViewWrapper;
        public final CancelAppointmentViewHolder cancelAppointmentViewHolder;

        public AppointmentsComponentImpl(AppointmentListViewWrapper appointmentListViewWrapper, CancelAppointmentViewHolder cancelAppointmentViewHolder,
                                         ContactRepositoryFactory contactRepositoryFactory, MainComponent mainComponent) {
            this.self = this;
            this.mainComponent = mainComponent;
            this.contactRepositoryFactory = contactRepositoryFactory;
            this.appointmentListViewWrapper = appointmentListViewWrapper;
            this.cancelAppointmentViewHolder = cancelAppointmentViewHolder;
        }

        /**
         * The marker parameter is ignored and only selects this overload; build passes null for
         * it.
         */
        public AppointmentsComponentImpl(AppointmentListViewWrapper appointmentListViewWrapper, CancelAppointmentViewHolder cancelAppointmentViewHolder,
                                         ContactRepositoryFactory contactRepositoryFactory, MainComponent mainComponent, AppointmentsNoopModule marker) {
            this(appointmentListViewWrapper, cancelAppointmentViewHolder, contactRepositoryFactory, mainComponent);
        }

        /**
         * Each Preconditions.checkNotNullFromComponent call makes the graph fail fast if the main component returns null
         * for a dependency. This method creates a new session repository on every call.
         */
        public final ContactConstantsRepository constantsRepository() {
            // Arguments are checked left to right, so the first null among the data source
            // factory, session store, cache manager and error reporter is the one that throws.
            return ContactSessionRepositoryFactory.provideSessionRepository(this.contactRepositoryFactory, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Shares the feature flipper and session store sources with appointmentEntryRouter, but
         * each call builds its own interactor.
         */
        public final CheckAppointmentFeatureInteractor checkAppointmentFeatureInteractor() {
            return new CheckAppointmentFeatureInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
        }

        /**
         * Builds three fresh dependencies per call: the feature check, the flipper-based
         * appointment repository and the session-based constants repository. Worked trace: one
         * fragment injection calls this twice, once through appointmentListInteractor and once
         * through cancelAppointmentInteractor, so the list and cancel flows hold two distinct data
         * interactors, each with its own repositories.
         */
        public final AppointmentsDataInteractor appointmentsDataInteractor() {
            return new AppointmentsDataInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), checkAppointmentFeatureInteractor(), appointmentRepository(),
                    constantsRepository());
        }

        /**
         * The DateFormatter is created inline rather than taken from MainComponent, and the list
         * view comes from AppointmentsListFactory.provide over the wrapper given to the builder.
         */
        public final AppointmentListFormatter appointmentListFormatter() {
            return new AppointmentListFormatter(Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()),
                    new DateFormatter(), contactResourceMapper(), appointmentDisplayHelper(),
                    AppointmentsListFactory.provide(this.appointmentListViewWrapper));
        }

        /**
         * Middle link of the list chain: appointmentListController wraps this interactor, which
         * wraps the data interactor and the formatter.
         */
        public final AppointmentListInteractor appointmentListInteractor() {
            return new AppointmentListInteractor(Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), appointmentsDataInteractor(), appointmentListFormatter());
        }

        public final AppointmentListController appointmentListController() {
            return new AppointmentListController(appointmentListInteractor());
        }

        /**
         * This mapper and AppointmentDisplayHelper wrap the same Resources from MainComponent, and
         * neither is shared between calls.
         */
        public final ContactResourceMapper contactResourceMapper() {
            return new ContactResourceMapper(Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()));
        }

        /**
         * Argument order differs from the other repository methods: cache manager and error
         * reporter come before session store and feature flipper here. A change to
         * ContactFlipperRepositoryFactory's signature must be mirrored in this order.
         */
        public final AppointmentRepository appointmentRepository() {
            return ContactFlipperRepositoryFactory.provideFlipperRepository(this.contactRepositoryFactory, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
        }

        /**
         * The view comes from the cancel view holder through CancelAppointmentFactory.provideView,
         * which throws if the holder returns a null view. This method must therefore run only
         * after the holder has a view.
         */
        public final CancelAppointmentPresenter cancelAppointmentPresenter() {
            return new CancelAppointmentPresenter(Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorProvider()),
                    CancelAppointmentFactory.provideView(this.cancelAppointmentViewHolder));
        }

        /**
         * Uses the same five MainComponent services as the flipper repository but in another
         * order, with session store and feature flipper before error reporter.
         */
        public final ContactEventRepository contactEventRepository() {
            return ContactEventRepositoryFactory.provideEventRepository(this.contactRepositoryFactory, Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()));
        }

        /**
         * Combines a fresh feature check, data interactor, event repository and presenter, none of
         * them shared with the list side of the fragment.
         */
        public final CancelAppointmentInteractor cancelAppointmentInteractor() {
            return new CancelAppointmentInteractor(checkAppointmentFeatureInteractor(), appointmentsDataInteractor(), contactEventRepository(),
                    cancelAppointmentPresenter());
        }

        public final CancelAppointmentAdapter cancelAppointmentAdapter() {
            return new CancelAppointmentAdapter(cancelAppointmentInteractor());
        }

        public final AppointmentDisplayHelper appointmentDisplayHelper() {
            return new AppointmentDisplayHelper(Preconditions.checkNotNullFromComponent(this.mainComponent.getResources()));
        }

        /**
         * Only the environment is null-checked; app code, max cache size, retry count and max
         * retries pass straight from MainComponent in that order.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(),
                    this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
        }

        /**
         * Entry point for the listener interface: injection is the only action, and the returned
         * fragment is discarded.
         */
        @Override
        public void onAction(AppointmentsFragment appointmentEndpoint) {
            injectAppointmentsFragment(appointmentEndpoint);
        }

        public final AppointmentEntryRouter appointmentEntryRouter() {
            return new AppointmentEntryRouter(Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()), Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
        }

        /**
         * Fills the fragment in three groups: analytics managers, analytics and main-thread
         * executor first, then the three MainActivityInjector members, then the three appointment
         * members. A null from any checked MainComponent getter throws partway, leaving the fields
         * set before it in place.
         */
        public final AppointmentsFragment injectAppointmentsFragment(AppointmentsFragment appointmentsFragment) {
            AnalyticsInjector.injectManagers(appointmentsFragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(appointmentsFragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(appointmentsFragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(appointmentsFragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(appointmentsFragment, Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(appointmentsFragment, batchManager());
            AppointmentsInjector.injectAppointmentsController(appointmentsFragment, appointmentListController());
            AppointmentsInjector.injectCancelAppointmentController(appointmentsFragment, cancelAppointmentAdapter());
            AppointmentsInjector.injectAppointmentActivityRouter(appointmentsFragment, appointmentEntryRouter());
            return appointmentsFragment;
        }
    }

    /**
     * Collects the three required inputs. Each setter rejects null at once, and build checks that
     * all three were set.
     */
    public static final class AppointmentsComponentBuilder {
        public AppointmentListViewWrapper appointmentListViewWrapper;
        public CancelAppointmentViewHolder cancelAppointmentViewHolder;
        public ContactRepositoryFactory contactRepositoryFactory;
        public MainComponent mainComponent;

        public AppointmentsComponentBuilder() {
        }

        /**
         * The marker argument is unused; builder passes null only to pick this overload.
         */
        public AppointmentsComponentBuilder(AppointmentsEmptyModule marker) {
            this();
        }

        public AppointmentsComponentBuilder appointmentListViewWrapper(AppointmentListViewWrapper wrapper) {
            // Preconditions.checkNotNull rejects a null argument right away, instead of failing later in
            // build.
            this.appointmentListViewWrapper = Preconditions.checkNotNull(wrapper);
            return this;
        }

        public AppointmentsComponentBuilder cancelAppointmentViewHolder(CancelAppointmentViewHolder holder) {
            this.cancelAppointmentViewHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        public AppointmentsComponentBuilder mainComponent(MainComponent mainComponent2) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent2);
            return this;
        }

        /**
         * Worked case: with the wrapper and holder set but no main component, the first two checks
         * pass and the default factory is created. checkBuilderRequirement then throws
         * IllegalStateException naming MainComponent.
         */
        public AppointmentActionListener build() {
            Preconditions.checkBuilderRequirement(appointmentListViewWrapper, AppointmentListViewWrapper.class);
            Preconditions.checkBuilderRequirement(cancelAppointmentViewHolder, CancelAppointmentViewHolder.class);
            // contactRepositoryFactory is optional: while it is still null a new
            // ContactRepositoryFactory is made, whereas the other three fields are required.
            if (contactRepositoryFactory == null) {
                contactRepositoryFactory = new ContactRepositoryFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The null is the AppointmentsNoopModule marker that picks the five-argument
            // constructor.
            return new AppointmentsComponentImpl(appointmentListViewWrapper, cancelAppointmentViewHolder, contactRepositoryFactory, mainComponent, null);
        }
    }

    /**
     * Each call returns a new, empty builder, so builders are not shared.
     */
    public static AppointmentsComponentBuilder builder() {
        return new AppointmentsComponentBuilder(null);
    }
}
