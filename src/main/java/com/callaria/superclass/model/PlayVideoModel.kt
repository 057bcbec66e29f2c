package com.callaria.superclass.model

/** What a video player plays (player.VideoPlayer.setPlayVideoModel; no member is read by the built files). */
class PlayVideoModel
