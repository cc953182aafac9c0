// Stand-in for Google Analytics (not served here): builds a hit as a map of its fields.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HitBuilders {

	private HitBuilders() {
	}

	public static class AppViewBuilder {
		final Map<String, String> fields = new LinkedHashMap<String, String>();

		public AppViewBuilder() {
			// Keys are plain names here; the library's builders store the hit type under its
			// parameter key "&t".
			fields.put("type", "screenview");
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(fields);
		}
	}

	public static class EventBuilder extends AppViewBuilder {

		public EventBuilder() {
			fields.put("type", "event");
		}

		public EventBuilder setCategory(String category) {
			fields.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			fields.put("action", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			fields.put("label", label);
			return this;
		}
	}
}
