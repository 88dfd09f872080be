// Stand-in for Play Billing's SKU details timeout under the name the code calls.
package b.b.a.a;

public final class x_2 implements Runnable {
    private final i listener;

    public x_2(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.g(s.m, null);
    }
}
