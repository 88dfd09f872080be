// Stand-in for Play Billing's acknowledge timeout under the name the code calls.
package b.b.a.a;

public final class b0_2 implements Runnable {
    private final b_2 listener;

    public b0_2(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.m);
    }
}
