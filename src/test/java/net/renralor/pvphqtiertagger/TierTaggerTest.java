package net.renralor.pvphqtiertagger;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.file.*;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.*;
import net.renralor.pvphqtiertagger.config.ConfigManager;
import net.renralor.pvphqtiertagger.data.*;
import net.renralor.pvphqtiertagger.ui.TierTag;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Game;

public class TierTaggerTest {
    /**
     * The leading colon lets a name be prepended to form the name:uuid text that Game.entity
     * splits.
     */
    private static final String STEVE = ":3f1c2a9e-6b4d-4e8a-9c71-2d5e8f0a1b34";

    @BeforeClass
    public static void startGame() throws Exception {
        // Serving must come before start, because it sets the API URL property that the entrypoint
        // reads when it builds the API client.
        Game.serve(Path.of("../stubs/players.json"));
        Game.start();
    }

    @Test
    public void startWritesDefaultSettingsAndRegistersTheHKey() throws Exception {
        Path settings = Path.of("config/pvphqtiertagger.json");
        Files.deleteIfExists(settings);
        // With the file gone, start copies the bundled default, and comparing parsed JSON ignores
        // key order and spacing.
        Game.start();
        assertEquals(JsonParser.parseString("{'display-highest':true,'preferred':'HIGHEST','tag-layout':'@icon @rank | @name'}"),
                JsonParser.parseString(Files.readString(settings)));
        Game.pressH(1);
        assertEquals(Ladder.SWORD, ConfigManager.preferred);
    }

    @Test
    public void hKeyCyclesLaddersThenHighestAndSavesTheChoice() {
        ConfigManager.displayHighest = true;
        // A new player starts with an empty message list, so each ladder's ordinal indexes the
        // message its press sent.
        Game.client.field_1724 = new class_746();
        for (Ladder ladder : Ladder.values()) {
            Game.pressH(1);
            // Reloading from disk shows that each press saved the choice rather than only setting
            // the fields.
            ConfigManager.load();
            assertEquals(ladder, ConfigManager.preferred);
            assertFalse(ConfigManager.displayHighest);
            String mode = class_2561.method_43471("pvphqtiertagger.leader." + ladder).getString();
            assertTrue(Game.client.field_1724.messages.get(ladder.ordinal()).getString().endsWith(mode));
        }
        Game.client.field_1724 = null;
        Game.pressH(1);
        ConfigManager.load();
        assertTrue(ConfigManager.displayHighest);
        assertNull(ConfigManager.preferred);
    }

    @Test
    public void trackingCachesPlayersByNameWithStatsFetchedByUuid() throws Exception {
        class_742 tracked = Game.entity(new class_742(), "Tracked:a7d90b12-5c3e-4f6a-8b20-9e4d1c7f6a55");
        Game.inject("method_32129", Game.entity(new class_1297(), "NotAPlayer" + STEVE));
        Game.inject("method_32129", tracked);
        Game.awaitStats(List.of(tracked));
        assertEquals(1350, Cache.get("Tracked").rankedData().data.get("MACE").rating);
        assertFalse(Cache.contains("NotAPlayer"));
        // An id that the served file lacks gets 404, which getRanked raises as IOException.
        assertThrows(IOException.class, () -> PVPHQTierTagger.api.getRanked("unknown"));
    }

    @Test
    public void nametagShowsTheTierOfTheChosenOrHighestLadder() throws Exception {
        ConfigManager.config.set("tag-layout", "@icon @rank | @name");
        class_742 steve = Game.entity(new class_742(), "Steve" + STEVE);
        Game.inject("method_32129", steve);
        Game.awaitStats(List.of(steve));
        ConfigManager.displayHighest = false;
        ConfigManager.preferred = Ladder.SWORD;
        class_5250 tag = (class_5250) Game.render(steve);
        assertEquals("\ue001 LT3 | Steve", tag.getString());
        assertEquals(0x8FB3FF, ((class_5250) tag.siblings.get(2)).style.color().rgb());
        ConfigManager.displayHighest = true;
        assertEquals("\ue002 HT1 | Steve", Game.render(steve).getString());
        class_10017 hidden = new class_10017();
        Game.inject("method_62354", steve, hidden, 0f);
        assertNull(hidden.field_53337);
        Cache.get("Steve").rankedData().data.get("AXE").tierColor = "red";
        // Changing only AXE's cached colour reduces the highest-mode tag to the bare name, so AXE
        // is Steve's best-rated ladder and this colour leaves the tag out.
        assertEquals("Steve", Game.render(steve).getString());
        ConfigManager.displayHighest = false;
        ConfigManager.preferred = Ladder.MACE;
        assertEquals("Steve", Game.render(steve).getString());
    }

    @Test
    public void layoutReplacesTokensAndKeepsTheTextBetween() {
        ConfigManager.config.set("tag-layout", "[@rating] @name@rank!");
        // Tokens are replaced in place and the literal text around them stays, even when two
        // tokens touch as in @name@rank.
        assertEquals("[15] SteveHT1!", TierTag.generate(Ladder.SWORD, "HT1", 0, 15, class_2561.method_43470("Steve")).getString());
        ConfigManager.config.set("tag-layout", "");
        assertEquals("", TierTag.generate(Ladder.SWORD, "HT1", 0, 15, null).getString());
    }
}
