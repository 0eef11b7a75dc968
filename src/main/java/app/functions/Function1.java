/*
 * Callback taking one argument and returning R, also a kotlin.Function.
 */
package app.functions;

public interface Function1<P1, R> extends kotlin.Function<R> {
    R invoke(P1 p1);
}
