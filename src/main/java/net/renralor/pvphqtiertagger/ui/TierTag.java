/*
 * Builds a nametag component from a configurable text layout. generate reads the "tag-layout"
 * config string, buildTokens maps the four placeholders @icon, @rank, @rating and @name to
 * components, and render walks the layout, appending literal text and token components in order.
 * The icon is a glyph drawn in a dedicated font, the rank is coloured with the tier colour, and
 * the rating and original name keep their own styling. Placeholders not present in the layout are
 * simply left out.
 */
package net.renralor.pvphqtiertagger.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_11719;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.renralor.pvphqtiertagger.config.ConfigManager;
import net.renralor.pvphqtiertagger.data.Ladder;

public class TierTag {
    /**
     * Every glyph from iconFor is drawn in this font, so the font resource "tiertags:tiertags"
     * must define those code points.
     */
    private static final class_11719 ICON_FONT = new class_11719.class_11721(class_2960.method_60654("tiertags:tiertags"));

    public static class_2561 generate(Ladder ladder, String rank, int rankColor, int rating, class_2561 originalName) {
        String layout = ConfigManager.config.getString("tag-layout");
        Map<String, class_2561> tokens = buildTokens(ladder, rank, rankColor, rating, originalName);
        return render(layout, tokens);
    }

    private static Map<String, class_2561> buildTokens(Ladder ladder, String rank, int rankColor, int rating, class_2561 originalName) {
        Map<String, class_2561> tokens = new LinkedHashMap<>();
        tokens.put("@icon", class_2561.method_43470(iconFor(ladder)).method_27696(class_2583.field_24360.method_27704(ICON_FONT)));
        tokens.put("@rank", class_2561.method_43470(rank).method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(rankColor))));
        tokens.put("@rating", class_2561.method_43470(String.valueOf(rating)));
        tokens.put("@name", originalName);
        return tokens;
    }

    // Glyphs of the icon font, one per ladder
    private static String iconFor(Ladder ladder) {
        // A switch expression over the enum with no default must cover every constant, so adding a
        // Ladder constant requires a case here to compile; a null ladder throws.
        return switch (ladder) {
            case SWORD -> "\ue001";
            case AXE -> "\ue002";
            case UHC -> "\ue003";
            case VANILLA -> "\ue004";
            case MACE -> "\ue005";
            case SPEAR_MACE -> "\ue00a";
            case POT -> "\ue006";
            case NETHERITE_POT -> "\ue007";
            case SMP -> "\ue008";
            case DIAMOND_SMP -> "\ue009";
            case HT_CART -> "\ue00b";
        };
    }

    private static class_2561 render(String layout, Map<String, class_2561> tokens) {
        // An empty or missing layout yields an empty component, and since the caller replaces the
        // name with this result, the nametag shows nothing.
        if (layout == null || layout.isEmpty()) return class_2561.method_43473();

        // The pattern is rebuilt from the token keys on every call.
        Pattern pattern = buildPattern(tokens.keySet());
        Matcher matcher = pattern.matcher(layout);

        class_5250 result = class_2561.method_43473();
        int lastEnd = 0;

        // Replace each token with its component, keeping the literal text between tokens
        while (matcher.find()) {
            // For layout "@icon @rank", the match at 0 has no preceding text, then " " is appended
            // as literal text before @rank.
            if (matcher.start() > lastEnd) {
                result.method_10852(class_2561.method_43470(layout.substring(lastEnd, matcher.start())));
            }

            // The lookup always succeeds because the pattern only matches the map's own keys.
            result.method_10852(tokens.get(matcher.group()));
            lastEnd = matcher.end();
        }

        // Text after the last token, or the whole layout when no token appears, is appended as a
        // literal.
        if (lastEnd < layout.length()) {
            result.method_10852(class_2561.method_43470(layout.substring(lastEnd)));
        }

        return result;
    }

    private static Pattern buildPattern(Iterable<String> tokenKeys) {
        StringBuilder regex = new StringBuilder();
        for (String key : tokenKeys) {
            if (regex.length() > 0) regex.append("|");
            // Quoting makes each key match literally; the keys are alternated in insertion order,
            // and since none is a prefix of another, "@ratings" matches "@rating" and leaves "s"
            // as literal text.
            regex.append(Pattern.quote(key));
        }
        return Pattern.compile(regex.toString());
    }
}
