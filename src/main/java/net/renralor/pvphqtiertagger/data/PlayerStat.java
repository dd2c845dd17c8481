/*
 * One player's fetched stats, plus a pick of the best-rated ladder.
 */
package net.renralor.pvphqtiertagger.data;

import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

import com.google.gson.JsonObject;

public record PlayerStat(UUID uuid, PVPHQApi.RankedData rankedData, JsonObject profile, JsonObject history, long fetchedAt) {
    public Ladder getHighestLadder() {
        if (rankedData.data == null) return null;
        // Ladders absent from data are skipped, giving null if none remain; on equal ratings max
        // keeps the earlier constant, e.g. SWORD over AXE.
        return Arrays.stream(Ladder.values())
                .filter(ladder -> rankedData.data.get(ladder.name()) != null)
                .max(Comparator.comparingInt(ladder -> rankedData.data.get(ladder.name()).rating))
                .orElse(null);
    }
}
