package app.mix.engine;

import app.support.kotlin.KotlinSupport;

import java.util.Comparator;

/**
 * Orders AudioMixerItem entries by ascending startOffset; any other type fails the cast.
 */
public final class EntryStartComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return KotlinSupport.compareValues(((AudioMixerItem) first).startOffset, ((AudioMixerItem) second).startOffset);
    }
}
