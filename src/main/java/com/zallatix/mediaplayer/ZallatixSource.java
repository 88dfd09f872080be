/*
 * Loads the superpoweredeffect native library on class initialization and declares its native
 * setup entry point.
 */
package com.zallatix.mediaplayer;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class ZallatixSource {
    static {
        System.loadLibrary("superpoweredeffect");
    }

    public static native void native_setup(Context mContext);
}
