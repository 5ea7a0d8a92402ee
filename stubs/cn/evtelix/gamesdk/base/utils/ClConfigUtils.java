/*
 * Stand-in for the game SDK's settings reader: reads the INI file evtelix_config.ini from the
 * app's assets ([section] lines, then key=value lines; lines starting with ; are comments).
 */
package cn.evtelix.gamesdk.base.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ClConfigUtils {

    static final String FILE = "evtelix_config.ini";
    private static ClConfigUtils instance;
    private final Map<String, String> values = new HashMap<>();

    private ClConfigUtils(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(FILE), StandardCharsets.UTF_8))) {
            String section = "";
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1).trim();
                } else if (eq > 0 && !line.startsWith(";")) {
                    values.put(section + "/" + line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            Logger.e("cannot read " + FILE + ": " + e);
        }
    }

    public static synchronized ClConfigUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ClConfigUtils(context.getApplicationContext());
        }
        return instance;
    }

    /** The value of key in section, or null where the file has none. */
    public String readProperties(String section, String key) {
        return values.get(section + "/" + key);
    }
}
