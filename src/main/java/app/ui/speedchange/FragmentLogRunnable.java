/*
 * Logs, under the tag "tags", the fragment that the activity's fragment manager finds for the tag
 * "new_fragment_speed"; it prints null when no such fragment is attached.
 */
package app.ui.speedchange;

import android.util.Log;

import com.media.audiocuter.ui.speed_change.SpeedChangeActivity;

public final class FragmentLogRunnable implements Runnable {
    public final SpeedChangeActivity this$0;

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder();
        sb.append("init fragment added AFTER: ");
        sb.append(this.this$0.getSupportFragmentManager().findFragmentByTag("new_fragment_speed"));
        Log.d("tags", sb.toString());
    }

    public FragmentLogRunnable(SpeedChangeActivity speedChangeActivity) {
        this.this$0 = speedChangeActivity;
    }
}
