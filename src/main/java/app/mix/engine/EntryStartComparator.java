/*
 * Orders mixer items by ascending startOffset; each element must be an AudioMixerItem or the cast
 * throws ClassCastException.
 */
package app.mix.engine;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EntryStartComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((AudioMixerItem) first).startOffset, ((AudioMixerItem) second).startOffset);
    }
}
