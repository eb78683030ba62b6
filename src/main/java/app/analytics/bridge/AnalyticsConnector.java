/*
 * Declares how events are logged by source and name and how callbacks register under a tag.
 */
package app.analytics.bridge;

import android.os.Bundle;

public interface AnalyticsConnector {

	interface EventCallback {
		void onEvent(int what, Bundle data);
	}

	interface Registration { }

	Registration registerListener(String tag, EventCallback callback);

	void logEvent(String source, String name, Bundle data);
}
