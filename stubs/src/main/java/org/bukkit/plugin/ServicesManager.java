// Stand-in of the server API's ServicesManager: one provider for each service class.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, Object> providers = new HashMap<Class<?>, Object>();

	/**
	 * Replaces any earlier provider; the real manager keeps several.
	 */
	public <T> void register(Class<T> service, T provider) {
		providers.put(service, provider);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		T provider = service.cast(providers.get(service));
		return provider == null ? null : new RegisteredServiceProvider<T>(provider);
	}
}
