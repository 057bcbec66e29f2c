/*
 * Receives each incoming message as a string through one callback method.
 */
package callbacks;

/** Listener of IMessageService. */
public interface MessageListener {
    void onMessage(String message);
}
