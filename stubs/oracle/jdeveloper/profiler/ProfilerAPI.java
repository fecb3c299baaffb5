/*
 * Stand-in for JDeveloper's oracle.jdeveloper.profiler.ProfilerAPI (not served by any registry):
 * the members the code calls, with profiling always off.
 */
package oracle.jdeveloper.profiler;

public class ProfilerAPI {
    public static boolean isActive = false;

    public static boolean isEventActive(int eventId) {
        return false;
    }

    public static int startEvent(int eventId, String description) {
        return -1;
    }

    public static void endEvent(int handle) {
    }
}
