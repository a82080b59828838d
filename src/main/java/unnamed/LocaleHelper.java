/*
 * setLocale changes global state twice. Locale.setDefault affects all later locale-sensitive
 * formatting in the process, and updateConfiguration rewrites the resources of the passed context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the app's language: the default Locale and the given context's resources. Callers
 * pass getBaseContext(), whose resources are updated in place, and then recreate their screen.
 */
public class LocaleHelper {

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied so the current one is not changed before updateConfiguration
        // applies it.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
