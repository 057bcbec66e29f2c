/*
 * Keeps a DefaultMediaPlayer's output surface in step with a SurfaceHolder. Creation and changes
 * hand the holder's current Surface to the player, and destruction passes null so that the player
 * drops a surface that is going away.
 */
package com.ixtavan.dov.media;

import android.view.SurfaceHolder;

public class PlayerSurfaceCallback implements SurfaceHolder.Callback {

    public DefaultMediaPlayer player;

    public PlayerSurfaceCallback(DefaultMediaPlayer playerInstance) {
        player = playerInstance;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (player != null && holder != null) {
            player.setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
         if (player != null && holder != null && holder.getSurface() != null) {
             player.setSurface(holder.getSurface());
         }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setSurface(null);
        }
    }

}
