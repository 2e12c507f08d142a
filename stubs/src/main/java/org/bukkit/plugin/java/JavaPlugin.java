// Stand-in for the Bukkit API: a plug-in, described by the plugin.yml beside its classes.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, Command> commands = new HashMap<>();
	private final File configFile = new File("plugins/" + description.get("name"), "config.yml");
	private FileConfiguration config;

	public void onEnable() {
	}

	// Null for a command that plugin.yml doesn't declare.
	@SuppressWarnings("unchecked")
	public Command getCommand(String name) {
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		if(!declared.containsKey(name)) {
			return null;
		}
		return commands.computeIfAbsent(name, n -> new Command(declared.get(n).get("usage")));
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	// Reads plugins/<name>/config.yml, or the jar's config.yml when there is none.
	public void reloadConfig() {
		// Unlike Bukkit, the jar's config.yml is not set as defaults, so a key missing from an
		// existing file reads as absent.
		try(InputStream in = configFile.exists() ? new FileInputStream(configFile) : getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(new Yaml().load(in));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try {
			if(!configFile.exists()) {
				configFile.getParentFile().mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
