package app.ui.speedchange;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.util.Objects;

import u.a.z_2;

/**
 * Passes each emitted Float progress straight to ProgressChangeTask. No filtering or capping
 * happens here.
 */
public final class SpeedObserver<T> implements y.q.s {
    public final SpeedChangeActivity this$0;

    @Override
    public void a(Object obj) {
        Float it = (Float) obj;
        SpeedChangeActivity speedChangeActivity = this.this$0;
        b0.k.b.g.d(it, "it");
        float progress = it;
        Objects.requireNonNull(speedChangeActivity);
        u.a.r dispatcher = z_2.a;
        // The progress is captured by value, so later emissions do not change a task that is
        // already queued.
        b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new ProgressChangeTask(speedChangeActivity, progress, null), 3, null);
    }

    public SpeedObserver(SpeedChangeActivity speedChangeActivity) {
        this.this$0 = speedChangeActivity;
    }
}
