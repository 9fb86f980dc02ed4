// Plain stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import net.minecraft.locale.Language;

public class ModContainer {
    public ModContainer(String modId) {
        Language.load(modId);
    }
}
