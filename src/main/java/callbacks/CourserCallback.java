/*
 * Single-method callback that hands the result string back to the caller.
 */
package callbacks;

/** Answer of CourserRouterService.openCourseWithCallback. */
public interface CourserCallback {
    void onResult(String result);
}
