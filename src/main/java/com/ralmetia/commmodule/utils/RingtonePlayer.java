/*
 * One lazily created instance owns at most one MediaPlayer at a time. Every play path calls stop
 * first, so the previous player is stopped and released before the next one is built. start stores
 * the new player and releases it on completion, clearing the field only if no newer player has
 * replaced it.
 */
package com.ralmetia.commmodule.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import cn.ralmetia.lizeapp.R;

/**
 * Plays the app's short sounds through one MediaPlayer: the prompt sound the user chose for an
 * opened door, the bundled sound for a shake and a Bluetooth opening, and any sound by its
 * address (the voice settings preview). A new sound stops the one playing.
 */
public class RingtonePlayer {
    private static RingtonePlayer instance;
    private MediaPlayer player;

    public static synchronized RingtonePlayer getInstance() {
        if (instance == null) {
            instance = new RingtonePlayer();
        }
        return instance;
    }

    /**
     * Plays the notification sound chosen in the voice settings ({@link SessionUtils#getVoiceIndex()}),
     * or the bundled sound when that sound is not found.
     */
    public void play(Context context) {
        Uri uri = null;
        try {
            RingtoneManager manager = new RingtoneManager(context);
            manager.setType(RingtoneManager.TYPE_NOTIFICATION);
            int index = SessionUtils.getVoiceIndex();
            // The chosen index is used only when the notification list is readable and the index
            // falls inside it. Otherwise the bundled sound plays.
            if (manager.getCursor() != null && index >= 0 && index < manager.getCursor().getCount()) {
                uri = manager.getRingtoneUri(index);
            }
        } catch (RuntimeException e) {
            // Any runtime failure while reading the list is treated as no choice, which leads to
            // the bundled sound.
            uri = null;
        }
        if (uri == null || !play(context, uri)) {
            playRaw(context, R.raw.test);
        }
    }

    /**
     * Plays the sound at the address; false when it cannot be played.
     */
    public boolean play(Context context, Uri uri) {
        // Stops first even for a null address, so a failed play still silences the previous sound.
        stop();
        if (uri == null) {
            return false;
        }
        // MediaPlayer.create returns null when the sound cannot be opened, and start reports that
        // as false.
        return start(MediaPlayer.create(context, uri));
    }

    public void playShakeSound(Context context) {
        playRaw(context, R.raw.test);
    }

    public void playSuccessSound(Context context) {
        playRaw(context, R.raw.test);
    }

    /**
     * Stops and releases the sound playing, if any.
     */
    public synchronized void stop() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            // Released whether or not it was playing, since a player holds native resources until
            // it is released.
            player.release();
            player = null;
        }
    }

    private void playRaw(Context context, int resId) {
        stop();
        start(MediaPlayer.create(context, resId));
    }

    private synchronized boolean start(final MediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return false;
        }
        player = mediaPlayer;
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                synchronized (RingtonePlayer.this) {
                    // A newer player may already be in the field. Clearing the field only when it
                    // holds this player keeps stop able to reach the newer sound.
                    if (player == mp) {
                        player = null;
                    }
                }
                mp.release();
            }
        });
        mediaPlayer.start();
        return true;
    }
}
