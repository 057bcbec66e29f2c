/*
 * Generic over the result type, so each user query picks its own answer type.
 */
package callbacks;

/** Answer of the IUserService calls. */
public interface UserCallback<T> {
    void onResult(T result);
}
