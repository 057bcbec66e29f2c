package com.callaria.superclass.config

/** A video player's status (player.VideoPlayer.playerStatus; no member is read by the built files). */
class VideoPlayerStatus
