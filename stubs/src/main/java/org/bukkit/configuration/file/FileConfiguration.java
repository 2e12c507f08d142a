// Stand-in for the Bukkit API: YAML settings read on dotted paths.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Map<?, ?> root;

	public FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	private Object get(String path) {
		Object value = root;
		// This stub always splits paths on a dot, while Bukkit lets the configuration's options
		// choose the separator.
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null ? def : value.toString();
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
