package net.norvemex.mescomptes.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import standin.bank.BankServer;

/**
 * The app's host here: creates the manifest's application as Android does (attach, then onCreate;
 * the tests' own application stays the plain one) and runs the components under it, then starts the manifest's launcher activity, or the activity, service or
 * receiver named in the system property start.args ("NAME [key=value ...]", a class name or the
 * manifest's ".name"), lets the main looper run, and prints what is shown. It follows the
 * activities that each screen starts, a few screens deep. The bank's server stand-in runs on a
 * free port of localhost meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final int MAX_SCREENS = 5;

    @Test
    public void start() throws Exception {
        // The bank's server stand-in, which the app's MOCK server (localhost) reaches on this port.
        try (BankServer bank = BankServer.start().publishPort()) {
            say("bank server (MOCK): http://localhost:" + bank.getPort() + "/");
            startApp();
        }
    }

    private void startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("application: " + app.getClass().getName());
        // What every device has and Robolectric leaves unset: the device's id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(new java.util.Random().nextLong()));
        // The system property start.app picks another application of the build (the watch app's), else the manifest's.
        String manifestApplication = System.getProperty("start.app", "").isEmpty() ? app.getApplicationInfo().name : System.getProperty("start.app");
        if (manifestApplication != null && !manifestApplication.equals(app.getClass().getName())) {
            say("manifest application: " + manifestApplication);
            if (report(() -> createApplication(manifestApplication, app.getBaseContext()))) {
                say("  onCreate done");
            }
            // As on a device, the components run under the manifest's application, as far as its onCreate came:
            // it is what getApplication() and getApplicationContext() answer.
            if (created != null) {
                RuntimeEnvironment.application = created;
                ReflectionHelpers.setField(ReflectionHelpers.getField(app.getBaseContext(), "mPackageInfo"), "mApplication", created);
                ReflectionHelpers.setField(ReflectionHelpers.getField(app.getBaseContext(), "mMainThread"), "mInitialApplication", created);
            }
        }
        String[] args = System.getProperty("start.args", "").trim().split("\\s+");
        Intent intent;
        if (args[0].isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            String name = args[0].startsWith(".") ? app.getPackageName() + args[0] : args[0];
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
        }
        Class<?> component;
        try {
            component = Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            say("not in the build: " + intent.getComponent().getClassName());
            return;
        }
        if (Activity.class.isAssignableFrom(component)) {
            runActivities(intent);
        } else if (Service.class.isAssignableFrom(component)) {
            runService(component.asSubclass(Service.class), intent);
        } else if (BroadcastReceiver.class.isAssignableFrom(component)) {
            say("receiver: " + component.getName());
            report(() -> component.asSubclass(BroadcastReceiver.class).getDeclaredConstructor().newInstance()
                    .onReceive(app, intent));
            idle();
            say("receiver done");
        } else {
            throw new IllegalArgumentException(component.getName() + " is no activity, service or receiver");
        }
    }

    private Application created;

    /** What Android does for the manifest's application: a new instance, attached to the base context, then onCreate. */
    private void createApplication(String name, Context base) throws Exception {
        Application application = created = Class.forName(name).asSubclass(Application.class).getDeclaredConstructor().newInstance();
        java.lang.reflect.Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(application, base);
        application.onCreate();
    }

    private void runActivities(Intent intent) {
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                say("next screen not in the build: " + intent.getComponent().getClassName());
                return;
            }
            say("activity: " + type.getName());
            ActivityController<? extends Activity>[] controller = new ActivityController[1];
            Intent start = intent;
            if (!report(() -> controller[0] = Robolectric.buildActivity(type, start).setup())) {
                return;
            }
            idle();
            Activity activity = controller[0].get();
            printViews(activity.getWindow().getDecorView(), "  ");
            if (activity.isFinishing()) {
                say("  (finishing)");
            }
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() == null) {
                say("starts: " + intent);
                return;
            }
        }
    }

    private void runService(Class<? extends Service> type, Intent intent) {
        say("service: " + type.getName());
        ServiceController<? extends Service> controller = Robolectric.buildService(type, intent);
        if (report(controller::create) && report(() -> controller.startCommand(0, 1))) {
            idle();
            say("started; stopped itself: " + shadowOf(controller.get()).isStoppedBySelf());
        }
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs a step; what it throws is printed, not passed on, since the start only shows. */
    private boolean report(Step step) {
        try {
            step.run();
            return true;
        } catch (Throwable e) {
            Throwable cause = e;
            while (cause.getCause() != null && cause.getCause() != cause) {
                cause = cause.getCause();
            }
            say("  failed: " + cause);
            StackTraceElement[] trace = cause.getStackTrace();
            for (int i = 0; i < Math.min(6, trace.length); i++) {
                say("    at " + trace[i]);
            }
            return false;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printViews(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line.append(" checked");
        }
        if (view.isSelected()) {
            line.append(" selected");
        }
        say(line.toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void say(String text) {
        System.out.println("[start] " + text);
    }
}
