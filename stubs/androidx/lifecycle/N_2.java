// Stand-in for AndroidX's ViewModel: b() runs when the model is cleared.
package androidx.lifecycle;

public abstract class N_2 {
    public void b() {
    }
}
