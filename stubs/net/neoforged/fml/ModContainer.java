// Stand-in for NeoForge.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Path configDir) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = this.configDir.resolve(this.modId + "-" + type.name().toLowerCase() + ".toml");
        // A missing file is skipped here; NeoForge writes one with defaults.
        if (Files.exists(file)) {
            try (FileConfig config = FileConfig.of(file, TomlFormat.instance())) {
                config.load();
                spec.acceptConfig(config);
            }
        }
    }
}
