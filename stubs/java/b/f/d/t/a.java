// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase) under the name the code calls.
package b.f.d.t;

public final class a {
    public static final a a = new a();
}
