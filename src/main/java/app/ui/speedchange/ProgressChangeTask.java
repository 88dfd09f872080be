package app.ui.speedchange;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import u.a.z_2;

/**
 * Caps the export progress, turns it into a whole percentage and forwards it to the fragment's
 * progress UI.
 */
@b0.i.k.a.e(c = "com.media.audiocuter.ui.speed_change.SpeedChangeActivity$onProgressChange$1", f = "SpeedChangeActivity.kt", l = {}, m = "invokeSuspend")
public final class ProgressChangeTask extends b0.i.k.a.h implements b0.k.a.p<u.a.t, b0.i.d<? super b0.g>, Object> {
    public final SpeedChangeActivity this$0;
    public final float $progress;

    @Override
    public final Object e(Object scope, Object continuation) {
        b0.i.d completion = (b0.i.d) continuation;
        b0.k.b.g.e(completion, "completion");
        SpeedChangeActivity activity = this.this$0;
        float progress = this.$progress;
        completion.getContext();
        b0.g unit = b0.g.a;
        b.h.a.k.O(unit);
        // Progress is capped at 100.
        Number number = progress <= 100 ? (Number) new Float(progress) : new Integer(100);
        SaveSpeedChangeFragment saveSpeedChangeFragment = activity.fragment;
        if (saveSpeedChangeFragment != null) {
            // intValue truncates toward zero. For example, 99.7 gives 99 and 250 gives 100. Values
            // below zero are not capped, so -3.5 gives -3.
            int intValue = number.intValue();
            // No update is sent while v() returns null.
            if (saveSpeedChangeFragment.v() != null) {
                u.a.r dispatcher = z_2.a;
                b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new ExportProgressUiCoroutine(saveSpeedChangeFragment, intValue, null), 3, null);
            }
        }
        return unit;
    }

    // Same steps as e, for the resumed path.
    @Override
    public final Object f(Object result) {
        b.h.a.k.O(result);
        float progress = this.$progress;
        Number number = progress <= 100 ? (Number) new Float(progress) : new Integer(100);
        SaveSpeedChangeFragment saveSpeedChangeFragment = this.this$0.fragment;
        if (saveSpeedChangeFragment != null) {
            int intValue = number.intValue();
            if (saveSpeedChangeFragment.v() != null) {
                u.a.r dispatcher = z_2.a;
                b.h.a.k.y(b.h.a.k.a(u.a.a.m.b_4), null, null, new ExportProgressUiCoroutine(saveSpeedChangeFragment, intValue, null), 3, null);
            }
        }
        return b0.g.a;
    }

    public ProgressChangeTask(SpeedChangeActivity speedChangeActivity, float progress, b0.i.d continuation) {
        super(2, continuation);
        this.this$0 = speedChangeActivity;
        this.$progress = progress;
    }

    @Override
    public final b0.i.d<b0.g> a(Object value, b0.i.d<?> completion) {
        b0.k.b.g.e(completion, "completion");
        return (b0.i.d<b0.g>) (b0.i.d) new ProgressChangeTask(this$0, $progress, completion);
    }
}
