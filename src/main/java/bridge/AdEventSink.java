package bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each loaded ad's response info by ad id for the plugin.
 */
public class AdEventSink {
    public final Map<Integer, Object> loadedAds = new ConcurrentHashMap<>();

    /**
     * A second load under the same id replaces the earlier response info.
     */
    public void onAdLoaded(int adId, Object responseInfo) {
        loadedAds.put(adId, responseInfo);
    }
}
