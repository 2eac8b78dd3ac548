// Stand-in of the server API's YamlConfiguration: dotted paths over nested maps, defaults that
// copyDefaults writes out on save, loaded from and saved to YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
				// YAML that cannot be parsed throws out of this stub, and a top level that is not
				// a map is silently dropped; the server API's loadConfiguration logs either case
				// as an error and returns an empty configuration.
				Object data = new Yaml().load(reader);
				if (data instanceof Map) {
					config.root = (Map<String, Object>) data;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			copy(defaults, "");
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		}
	}

	private void copy(Map<?, ?> from, String prefix) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			String path = prefix + entry.getKey();
			if (entry.getValue() instanceof Map) {
				copy((Map<?, ?>) entry.getValue(), path + ".");
			} else if (get(root, path) == null) {
				set(root, path, entry.getValue());
			}
		}
	}

	public YamlConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public void addDefault(String path, Object value) {
		set(defaults, path, value);
	}

	public void set(String path, Object value) {
		set(root, path, value);
	}

	@SuppressWarnings("unchecked")
	private static void set(Map<String, Object> map, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(map.get(keys[i]) instanceof Map)) {
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		if (value == null) {
			map.remove(keys[keys.length - 1]);
		} else {
			map.put(keys[keys.length - 1], value);
		}
	}

	private static Object get(Map<String, Object> map, String path) {
		Object node = map;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	public Object get(String path) {
		Object value = get(root, path);
		return value != null ? value : get(defaults, path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		// A value that is not a number gives 0 here even when a default exists, whereas the server
		// API falls back to the default's number; getDouble and getBoolean differ in the same way.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@SuppressWarnings("rawtypes")
	public List getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List) value : null;
	}
}
