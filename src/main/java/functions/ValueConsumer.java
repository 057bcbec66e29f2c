package functions;

/** The RxJava 2 value consumer under the name the project's consumers implement. */
public interface ValueConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
