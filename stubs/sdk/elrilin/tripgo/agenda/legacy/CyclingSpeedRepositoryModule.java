// Stands in for the trip-planner SDK (not served here): its cycling-speed Dagger module.
package elrilin.tripgo.agenda.legacy;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.elrilin.tripkit.ui.routing.settings.CyclingSpeedRepository;

import dagger.Module;
import dagger.Provides;

/** Provides the rider's cycling speed setting, kept in the given preferences. */
@Module
public class CyclingSpeedRepositoryModule {
    @Provides
    CyclingSpeedRepository cyclingSpeedRepository(Resources resources, SharedPreferences prefs) {
        return new CyclingSpeedRepository(resources, prefs);
    }
}
