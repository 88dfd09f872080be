package com.media.audiocuter.utils

import app.util.FileNameUtils

/** A volume in percent as its label, e.g. 80 gives "80%". */
fun Int.toVolumeText(): String = FileNameUtils.formatVolume(this)
