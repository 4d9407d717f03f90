// Stand-in for Kotlin's Lambda: the base of a function object, holding its arity.
package runtime;

public abstract class FunctionBase {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
