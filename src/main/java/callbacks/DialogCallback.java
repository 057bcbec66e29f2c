/*
 * Receives the chosen button as an action type string through one method.
 */
package callbacks;

/** Tells which button of a dialog the user chose (IStudy2Service.showShanXueDialog). */
public interface DialogCallback {
    void onAction(String actionType);
}
