package com.media.audiocuter.model

/** The track the editor is opened with: the media library's track. */
typealias Audio = app.media.model.AudioTrack2
