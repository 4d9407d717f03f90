// Stand-in for AndroidX's link from a back-press callback to its dispatcher; nothing here sets it.
package androidx.activity;

public final class D_2 {
}
