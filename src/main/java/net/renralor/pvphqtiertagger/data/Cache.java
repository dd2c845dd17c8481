/*
 * Process-wide map from player name to fetched stats. ConcurrentHashMap allows use from several
 * threads and rejects null keys and values, and caching a name again replaces its entry.
 */
package net.renralor.pvphqtiertagger.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cache {
    private static final Map<String, PlayerStat> STATS = new ConcurrentHashMap<>();

    public static void cache(String name, PlayerStat stat) {
        STATS.put(name, stat);
    }

    public static boolean contains(String name) {
        return STATS.containsKey(name);
    }

    public static PlayerStat get(String name) {
        return STATS.get(name);
    }
}
