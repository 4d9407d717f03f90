// Stand-in for AndroidX's ViewModelProvider.Factory, picked by kind.
package factories;

public final class ModelFactory {
    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }
}
