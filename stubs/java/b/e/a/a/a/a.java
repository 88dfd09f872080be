// Stand-in for the ad library's "ad closed, go on" callback under the name the code calls.
package b.e.a.a.a;

public interface a {
    void a();
}
