/*
 * Static setters that write each dependency straight into one field of DeveloperMenuActivity, with
 * no null check and no required order between calls; a later call overwrites an earlier one.
 * Method and field names often differ: injectLogger sets appLauncher, injectSession sets
 * repositoryInitializer and injectExecutorDecorator sets viewDecorator. When tracing a dependency,
 * search for the field name.
 */
package fr.lorveto.android.common.developer.menu;

import android.content.SharedPreferences;

import fr.lorveto.android.common.NetworkConfigurator;
import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.keypass.KeyPassConfig;
import fr.lorveto.user.repository.UserRepository;

public final class DeveloperMenuInjector {
    
    public static void injectMenuPresenter(DeveloperMenuActivity instance,  DeveloperMenuActions presenter) {
        instance.controller = presenter;
    }
   
    public static void injectLogger(DeveloperMenuActivity instance,  DeveloperCallbacks logger) {
        instance.appLauncher = logger;
    }
    
    /**
     * This method and injectSettings both take SharedPreferences, so the compiler cannot catch the
     * two being swapped. This one fills defaultSharedPrefs, while injectSettings fills
     * developerSharedPreferences.
     */
    public static void injectPreferences(DeveloperMenuActivity instance,  SharedPreferences preferences) {
        instance.defaultSharedPrefs = preferences;
    }
    
    public static void injectDataSource(DeveloperMenuActivity instance,  DataSourceFactory dataSource) {
        instance.dataSourceFactory = dataSource;
    }
   
    public static void injectRepository(DeveloperMenuActivity instance,  MockJsonPreferences repository) {
        instance.celebrusMockJsonSharedPreferences = repository;
    }
   
    public static void injectSettings(DeveloperMenuActivity instance,  SharedPreferences settings) {
        instance.developerSharedPreferences = settings;
    }
    
    public static void injectSession(DeveloperMenuActivity instance,  NetworkConfigurator sessionmanger) {
        instance.repositoryInitializer = sessionmanger;
    }
    
    /**
     * Two unrelated KeyPassConfig types are in play. This method takes the imported one and sets
     * keyPassConfig; injectConfig takes the rewrite one, named in full, and sets
     * keypassRewriteConfig.
     */
    public static void injectKeypass(DeveloperMenuActivity instance,  KeyPassConfig keyPassConfig) {
        instance.keyPassConfig = keyPassConfig;
    }
    
    public static void injectConfig(DeveloperMenuActivity instance,
                                    fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig keypassRewriteConfig) {
        instance.keypassRewriteConfig = keypassRewriteConfig;
    }
    
    public static void injectUserRepository(DeveloperMenuActivity instance,  UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectExecutorDecorator(DeveloperMenuActivity instance, com.elnovex.executordecorator.ValueHolder<DeveloperMenuView> executorDecorator) {
        instance.viewDecorator = executorDecorator;
    }
}
