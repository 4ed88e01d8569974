package media;

/**
 * Hands out track ids 0, 1, 2 and so on; formatId is the current id as text.
 */
public class TrackIdGenerator {
    /**
     * Starts at -1 so that the first generateNewId gives 0.
     */
    public int trackId = -1;
    public String formatId;

    public void generateNewId() {
        trackId++;
        formatId = Integer.toString(trackId);
    }

    public void checkInitialized() {
        // formatId stays null until the first generateNewId.
        if (formatId == null) {
            throw new IllegalStateException("generateNewId() must be called before the ids are read");
        }
    }
}
