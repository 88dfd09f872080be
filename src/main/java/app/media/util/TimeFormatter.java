/*
 * Formats durations as clock strings and converts dp to pixels.
 */
package app.media.util;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class TimeFormatter {
    /**
     * Input is in tenths of a second: 754 gives 1 minute, 15 seconds and 4 tenths, printed as
     * 01:15.4.
     */
    public static final String formatTenths(int tenths) {
        int fraction = tenths % 10;
        int totalSeconds = tenths / 10;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        if (minutes < 10) {
            return String.format("%02d:%02d.%d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds), Integer.valueOf(fraction)}, 3));
        }
        return String.format("%d:%02d.%d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds), Integer.valueOf(fraction)}, 3));
    }

    /**
     * 3,725,000 ms gives 01:02:05; under one hour the hours are dropped for mm:ss, and hours wrap
     * at 24, so exactly 24 hours prints 00:00.
     */
    public static final String formatMillis(int millis) {
        int seconds = (millis / 1000) % 60;
        int minutes = (millis / 60000) % 60;
        int hours = (millis / 3600000) % 24;
        if (hours != 0) {
            return String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
        }
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
    }

    public static final int dpToPx(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Scales by display density and truncates toward zero, e.g. 3 dp at density 2.625 gives
        // 7.875, returned as 7.
        return (int) (((float) dp) * resources.getDisplayMetrics().density);
    }
}
