package availability;

import android.content.Context;

// Stand-in for Google Play services' availability check: the services are not on this machine.
public class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    public boolean isAvailable(Context context) {
        return false;
    }
}
