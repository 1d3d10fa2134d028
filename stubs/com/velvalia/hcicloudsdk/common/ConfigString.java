// Stand-in for the HCI cloud SDK's parameter base: the SDK's InitParam, AsrInitParam, AsrConfig,
// TtsInitParam and TtsConfig all carry their settings as one "key=value,key=value" string.
package com.velvalia.hcicloudsdk.common;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ConfigString {

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	/** A later value for the same key replaces the earlier one. */
	public void addParam(String key, String value) {
		params.put(key, value);
	}

	public String getParam(String key) {
		return params.get(key);
	}

	public String getStringConfig() {
		StringBuilder config = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (config.length() > 0) {
				config.append(',');
			}
			config.append(param.getKey()).append('=').append(param.getValue() == null ? "" : param.getValue());
		}
		return config.toString();
	}

	/** Reads a string made by getStringConfig back in; pieces without '=' are skipped. */
	public void parseStringConfig(String config) {
		if (config == null) {
			return;
		}
		for (String piece : config.split(",")) {
			int eq = piece.indexOf('=');
			if (eq > 0) {
				addParam(piece.substring(0, eq).trim(), piece.substring(eq + 1).trim());
			}
		}
	}
}
