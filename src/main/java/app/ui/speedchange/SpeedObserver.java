/*
 * Observes progress values and, for each one, launches ProgressChangeTask in a new main-thread
 * scope; that task caps the value and forwards it to the save fragment.
 */
package app.ui.speedchange;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

import java.util.Objects;


public final class SpeedObserver<T> implements Observer {
    public final SpeedChangeActivity this$0;

    @Override
    public void onChanged(Object obj) {
        Float it = (Float) obj;
        SpeedChangeActivity speedChangeActivity = this.this$0;
        // A null value fails here, before any coroutine is launched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        float progress = it;
        Objects.requireNonNull(speedChangeActivity);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Each emission gets its own scope and job, so nothing cancels a launch made for an
        // earlier value.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressChangeTask(speedChangeActivity, progress, null));
    }

    public SpeedObserver(SpeedChangeActivity speedChangeActivity) {
        this.this$0 = speedChangeActivity;
    }
}
