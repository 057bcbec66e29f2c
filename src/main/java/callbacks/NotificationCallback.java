/*
 * Reports as a boolean whether the app's notifications are turned on.
 */
package callbacks;

/** Answer of INotificationService.isAppNotificationOpened. */
public interface NotificationCallback {
    void onResult(boolean opened);
}
