// Stands in for the trip-planner SDK (not served here): its walking-speed Dagger module.
package elrilin.tripgo.agenda.legacy;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.elrilin.tripkit.ui.routing.settings.WalkingSpeedRepository;

import dagger.Module;
import dagger.Provides;

/** Provides the rider's walking speed setting, kept in the given preferences. */
@Module
public class WalkingSpeedRepositoryModule {
    @Provides
    WalkingSpeedRepository walkingSpeedRepository(Resources resources, SharedPreferences prefs) {
        return new WalkingSpeedRepository(resources, prefs);
    }
}
