package app.audio.files;

public final class EffectAttrs {
    /**
     * Eight attribute ids in ascending order; all callers share this one array.
     */
    public static final int[] attrIds = {2130968611, 2130968876, 2130969076, 2130969248, 2130969258, 2130969377, 2130969678, 2130969679};
    /** The same array under the name the wave seek bars read. */
    public static final int[] MyAudioCutting = attrIds;
}
