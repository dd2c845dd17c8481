/*
 * Client entrypoint that loads the settings, builds the shared tier API client from the
 * pvphqtiertagger.api-url system property or its built-in default, and then sets up the hotkey.
 */
package net.renralor.pvphqtiertagger;

import net.fabricmc.api.ClientModInitializer;
import net.renralor.pvphqtiertagger.config.ConfigManager;
import net.renralor.pvphqtiertagger.data.PVPHQApi;
import net.renralor.pvphqtiertagger.hotkey.HotkeyManager;

public class PVPHQTierTagger implements ClientModInitializer {
    public static PVPHQApi api;

    @Override
    public void onInitializeClient() {
        ConfigManager.load();
        api = new PVPHQApi(System.getProperty("pvphqtiertagger.api-url", "https://api.pvphq.net"));
        HotkeyManager.init();
    }
}
