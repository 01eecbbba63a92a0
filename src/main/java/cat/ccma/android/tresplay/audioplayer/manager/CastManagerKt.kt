package cat.ccma.android.tresplay.audioplayer.manager
