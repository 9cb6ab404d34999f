/*
 * Holds a NavigationView together with the back-callback registrar that suits the running API
 * level: Api34BackCallbackRegistrar from API 34, the base BackCallbackRegistrar on 33. The view
 * itself is kept as the MaterialBackHandler.
 */
package app.backgesture.ui;

import android.os.Build;

import com.google.android.material.motion.MaterialBackHandler;
import com.google.android.material.navigation.NavigationView;

public final class NavigationBackHelper {

    // Null below API 33, where no back callback can be registered.
    public final BackCallbackRegistrar backRegistrar;

    public final MaterialBackHandler listener;

    public final NavigationView navigationView;

    public NavigationBackHelper(NavigationView navigationView) {
        this.navigationView = navigationView;
        backRegistrar = Build.VERSION.SDK_INT >= 34 ? new Api34BackCallbackRegistrar() : Build.VERSION.SDK_INT >= 33 ? new BackCallbackRegistrar() : null;
        listener = navigationView;
    }
}
