package mivivio

/** A video player's settings (player.VideoPlayer.applyConfig; no member is read by the built files). */
class VideoPlayerConfig
