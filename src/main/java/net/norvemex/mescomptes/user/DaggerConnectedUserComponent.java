/*
 * Wires the connected-user screen. A builder collects a ConnectedUserViewHolder and the app-wide
 * MainComponent, build checks that both are set, and the resulting component injects a
 * DisplayConnectedUserActivity when navigateTo is called. The graph is assembled bottom-up on each
 * injection: the presenter from the view holder and the app resources, the interactor from the
 * session store and that presenter, and the controller from the interactor. Nothing is cached, so
 * every injection builds a new chain.
 */
package net.norvemex.mescomptes.user;

import fr.lorveto.navigation.connecteduser.ConnectedUserServiceFactory;
import fr.lorveto.navigation.connecteduser.ConnectedUserViewHolder;
import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserController;
import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserPresenter;
import fr.lorveto.navigation.connecteduser.interactor.ConnectedUserInteractor;

import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerConnectedUserComponent
{

	public static ConnectedUserComponentBuilder builder()
	{
		return new ConnectedUserComponentBuilder();
	}

	public static final class ConnectedUserComponentImpl implements ConnectedUserComponent
	{
		public final ConnectedUserComponentImpl connectedUserComponentImpl = this;

		public final MainComponent appComponent;

		public final ConnectedUserViewHolder connectedUserModule;

		public ConnectedUserComponentImpl(ConnectedUserViewHolder connectedUserModule, MainComponent appComponent)
		{
			this.appComponent = appComponent;
			this.connectedUserModule = connectedUserModule;
		}

		/**
		 * Only the screen's own field: its base fields (GreenActivity and up) are injected by
		 * GreenActivity.onCreate through the app component.
		 */
		public final DisplayConnectedUserActivity injectDisplayConnectedUserActivity(DisplayConnectedUserActivity activity)
		{
			ConnectedUserActivityInjector.setConnectedUserService(activity, connectedUserController());
			return activity;
		}

		/**
		 * navigateTo performs injection only and discards the returned activity.
		 */
		@Override
		public void navigateTo(DisplayConnectedUserActivity activity)
		{
			injectDisplayConnectedUserActivity(activity);
		}

		public final ConnectedUserController connectedUserController()
		{
			return new ConnectedUserController(connectedUserInteractor());
		}

		public final ConnectedUserInteractor connectedUserInteractor()
		{
			// The session store comes from MainComponent; a null from that getter throws instead
			// of being passed on.
			return new ConnectedUserInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), connectedUserPresenter());
		}

		public final ConnectedUserPresenter connectedUserPresenter()
		{
			// The presenter's service is derived from the view holder given to the builder, and
			// the resources come from the app component, also null-checked.
			return new ConnectedUserPresenter(ConnectedUserServiceFactory.provideConnectedUserService(connectedUserModule),
					dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getResources()));
		}
	}

	public static final class ConnectedUserComponentBuilder
	{
		public ConnectedUserViewHolder connectedUserModule;

		public MainComponent appComponent;

		public ConnectedUserComponentBuilder()
		{
		}

		public ConnectedUserComponent build()
		{
			// Both inputs are mandatory. build throws if either setter was never called, and the
			// setters themselves reject null.
			dagger.internal.Preconditions.checkBuilderRequirement(connectedUserModule, ConnectedUserViewHolder.class);
			dagger.internal.Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
			return new ConnectedUserComponentImpl(connectedUserModule, appComponent);
		}

		public ConnectedUserComponentBuilder setConnectedUserModule(ConnectedUserViewHolder connectedUserModule)
		{
			this.connectedUserModule = dagger.internal.Preconditions.checkNotNull(connectedUserModule);
			return this;
		}

		public ConnectedUserComponentBuilder setAppComponent(MainComponent appComponent)
		{
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
