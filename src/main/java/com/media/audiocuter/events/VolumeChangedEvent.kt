package com.media.audiocuter.events

/** A volume the user set in the volume dialog, which posts it as an IndexEvent. */
typealias VolumeChangedEvent = app.events.IndexEvent
