/*
 * Callback taking no arguments and returning R, also a kotlin.Function.
 */
package app.functions;

public interface Function0<R> extends kotlin.Function<R> {
    R invoke();
}
