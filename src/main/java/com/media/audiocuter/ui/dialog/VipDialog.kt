package com.media.audiocuter.ui.dialog

/** Shown once the user is VIP: the congratulations dialog. */
typealias VipDialog = app.ui.mixlocked.CongratulationsDialog
