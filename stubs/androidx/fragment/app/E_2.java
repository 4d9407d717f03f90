// Stand-in for AndroidX's fragment manager, the other owner a back-press handler can have.
package androidx.fragment.app;

public final class E_2 {
}
