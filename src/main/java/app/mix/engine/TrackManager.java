/*
 * Holds the mixer's list of entries and works out timeline facts from it: the total duration and
 * track count, whether a time still has a free track, and which entry lies under a point.
 * updateBounds, also reached through recalculate, must run after the entries change so that
 * duration is current. It resets duration to zero each time but only ever raises trackCount. play
 * and pause set the playing flag and then start, seek or pause each entry's player depending on
 * whether the given time falls inside that entry.
 */
package app.mix.engine;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackManager {
    public ArrayList<AudioMixerItem> entries = new ArrayList<>();
    public int trackCount;
    public int duration;
    public boolean playing;
    public AudioMixerItem selected;

    /** The editor reads the entries as its audios and the duration as the mix's total. */
    public final ArrayList<AudioMixerItem> getAudios() {
        return entries;
    }

    public final int getTotalDuration() {
        return duration;
    }

    public final void recalculate() {
        updateBounds();
    }

    // Four tracks are available; each entry covering the position takes one.
    public final boolean hasFreeTrack(int i) {
        Iterator<AudioMixerItem> it = this.entries.iterator();
        int freeTracks = 4;
        while (it.hasNext()) {
            AudioMixerItem next = it.next();
            // Both ends are inclusive, so an entry ending exactly at the time and one starting
            // there both use a track; four entries covering 1000 leave none free at 1000.
            if (next.startOffset <= i && next.getEndTime() >= i) {
                freeTracks--;
            }
        }
        return freeTracks > 0;
    }

    // Returns the entry playing at the given time whose row contains the y coordinate.
    public AudioMixerItem findEntryAt(float top, float rowHeight, float y, int i) {
        Object obj;
        Iterator it = this.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            AudioMixerItem audioMixerItem = (AudioMixerItem) obj;
            boolean inRange = true;
            // Unlike hasFreeTrack, both ends are exclusive here, so a time equal to startOffset or
            // to the end time matches no entry.
            if (i <= audioMixerItem.startOffset || i >= audioMixerItem.getEndTime()) {
                inRange = false;
            }
            if (inRange) {
                // The row index comes from trimEnd; with top 10, rowHeight 50 and trimEnd 2,
                // rowTop is 110 and only y strictly between 110 and 160 matches.
                float rowTop = top + (((float) audioMixerItem.trimEnd) * rowHeight);
                if (y > rowTop && y < rowTop + rowHeight) {
                    break;
                }
            }
        }
        // The first match in list order wins; the result is null when nothing matches.
        return (AudioMixerItem) obj;
    }

    public final void updateBounds() {
        // duration becomes the latest end time, or 0 for an empty list; trackCount becomes one
        // more than the largest itemId seen, so itemIds 0 and 3 give 4, and it is never lowered.
        this.duration = 0;
        for (AudioMixerItem audioMixerItem : this.entries) {
            if (this.trackCount < audioMixerItem.itemId + 1) {
                this.trackCount = audioMixerItem.itemId + 1;
            }
            if (this.duration < audioMixerItem.getEndTime()) {
                this.duration = audioMixerItem.getEndTime();
            }
        }
    }

    public void play(int i) {
        this.playing = true;
        for (AudioMixerItem audioMixerItem : this.entries) {
            // Only entries that are not already playing and whose range from startOffset up to,
            // but not including, the end contains the time are started. Each is then seeked to the
            // time within its own audio, so time 5000 with startOffset 2000 seeks to 3000.
            if (!audioMixerItem.isPlaying() && audioMixerItem.startOffset <= i && audioMixerItem.getEndTime() > i) {
                audioMixerItem.player.start();
                audioMixerItem.player.seekTo(i - audioMixerItem.startOffset);
            }
        }
    }

    public void pause() {
        this.playing = false;
        for (AudioMixerItem audioMixerItem : this.entries) {
            // isReady is cleared on every entry, whether or not its player was running.
            audioMixerItem.isReady = false;
            if (audioMixerItem.isPlaying()) {
                audioMixerItem.player.pause();
                audioMixerItem.isReady = false;
            }
        }
    }
}
