// Stand-in for the Play services OnCompleteListener under the name the code calls.
package b.f.b.c.g;

public interface c<T> {
    void b(g<T> task);
}
