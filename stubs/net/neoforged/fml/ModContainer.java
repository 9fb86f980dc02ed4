// Plain stand-in for NeoForge's ModContainer: loading a mod loads its English language file.
package net.neoforged.fml;

import net.minecraft.locale.Language;

public class ModContainer {
    public ModContainer(String modId) {
        Language.load(modId);
    }
}
