// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads) under the name the code calls.
package b.f.b.c.a;

public class m {
    public final int code;
    public final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
