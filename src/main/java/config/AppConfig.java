/*
 * One static slot, shared by the whole process, for the config preferences; it is null until
 * assigned.
 */
package config;

import android.content.SharedPreferences;

/**
 * The "appconfig" store, opened once by MyApplication.
 */
public final class AppConfig {
    public static SharedPreferences preferences;
}
