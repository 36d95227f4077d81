/*
 * Wraps one private preferences file: each is/set pair reads and writes one boolean under a fixed
 * key, with every write going through the shared put helper. The key strings are the stored names,
 * so renaming one makes saved choices read back as the default.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps which device types the user has chosen, and whether the choice is still to be made, in
 * SharedPreferences. Nothing is selected and the first run is pending until set.
 */
public class DeviceStatusChecker {
    private final SharedPreferences preferences;

    public DeviceStatusChecker(Context context) {
        preferences = context.getSharedPreferences("deviceStatus", Context.MODE_PRIVATE);
    }

    private void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after a set sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean isTvSelected() {
        return preferences.getBoolean("tv", false);
    }

    public void setTvSelected(boolean selected) {
        put("tv", selected);
    }

    public boolean isDvdSelected() {
        return preferences.getBoolean("dvd", false);
    }

    public void setDvdSelected(boolean selected) {
        put("dvd", selected);
    }

    public boolean isBluRaySelected() {
        return preferences.getBoolean("bluray", false);
    }

    public void setBluRaySelected(boolean selected) {
        put("bluray", selected);
    }

    public boolean isSoundBarSelected() {
        return preferences.getBoolean("soundbar", false);
    }

    public void setSoundBarSelected(boolean selected) {
        put("soundbar", selected);
    }

    public boolean isHomeTheaterSelected() {
        return preferences.getBoolean("hometheater", false);
    }

    public void setHomeTheaterSelected(boolean selected) {
        put("hometheater", selected);
    }

    public boolean isFirstRun() {
        // The default is true, so on a new install isFirstRun returns true. setFirstRun(false)
        // flips it for every later instance too, since all of them use the one file.
        return preferences.getBoolean("firstRun", true);
    }

    public void setFirstRun(boolean firstRun) {
        put("firstRun", firstRun);
    }
}
