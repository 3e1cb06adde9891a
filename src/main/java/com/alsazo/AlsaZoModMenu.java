/*
 * Gives the Mod Menu API a factory whose constructor reference receives the parent screen to
 * return to.
 */
package com.alsazo;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class AlsaZoModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AlsaZoConfigScreen::new;
    }
}
