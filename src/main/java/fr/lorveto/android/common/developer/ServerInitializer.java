/*
 * Reads a saved server address and a keypass environment name from preferences. When both exist,
 * it reconfigures the data source, network and keypass objects in a fixed order. If either is
 * missing, nothing here is changed and the fallback initializer runs instead. Nothing is ever
 * written back to preferences.
 */
package fr.lorveto.android.common.developer;

import android.content.SharedPreferences;

import fr.lorveto.android.common.Initializable;
import fr.lorveto.android.common.NetworkConfigurator;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.Server;
import fr.lorveto.shared.keypass.KeyPassEnvironment;
import fr.lorveto.shared.keypass.KeyPassConfig;

import timber.log.Timber;

/**
 * Applies the server and keypass environment saved from the developer menu,
 * else falls back to the default initializer.
 */
public class ServerInitializer implements Initializable {

	public final Initializable fallbackInitializer;
	public final SharedPreferences preferences;
	public final NetworkConfigurator sessionManager;
	public final DataSourceFactory dataSource;
	public final KeyPassConfig keypass;
	public final EndpointResolver.EndpointListener networkConfig;

	public ServerInitializer(Initializable fallbackInitializer,
							 SharedPreferences preferences,
							 NetworkConfigurator sessionManager,
							 DataSourceFactory dataSource,
							 KeyPassConfig keypass,
							 EndpointResolver.EndpointListener networkConfig) {
		this.fallbackInitializer = fallbackInitializer;
		this.preferences = preferences;
		this.sessionManager = sessionManager;
		this.dataSource = dataSource;
		this.keypass = keypass;
		this.networkConfig = networkConfig;
	}

	@Override
	public void initialize() {
		String selectedServer = preferences.getString("selected_server", null);
		String selectedKeypass = preferences.getString("keypass_env", null);
		Timber.d("Selected server: %s", selectedServer);
		Timber.d("ta Env: %s", selectedKeypass);
		// Both values must be present; a saved server without an environment name still takes the
		// fallback path.
		if (selectedServer != null && selectedKeypass != null) {
			// The first constructor argument is an empty string, and the saved preference value is
			// passed as the second.
			Server server = new Server("", selectedServer);
			dataSource.setServer(server);
			// The data source factory is enabled only when isLocalHost reports true for this
			// server, and disabled otherwise.
			dataSource.setEnabled(server.isLocalHost());
			// The listener is added again on every initialize call that reaches this branch.
			dataSource.addEndpointListener(networkConfig);
			sessionManager.applyNetworkSettings();
			sessionManager.setMockServer(server);
			// valueOf throws IllegalArgumentException when the stored name matches no constant
			// exactly. By that point the server steps above have already been applied.
			keypass.setEnvironment(KeyPassEnvironment.valueOf(selectedKeypass));
		} else {
			fallbackInitializer.initialize();
		}
	}
}
