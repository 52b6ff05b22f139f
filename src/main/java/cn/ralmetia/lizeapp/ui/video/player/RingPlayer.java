/*
 * Plays a raw sound resource as a repeating ring. playDelayed posts one message to the handler.
 * When it arrives, the shared, lazily created MediaPlayer is stopped, reset, loaded and started,
 * and on completion it schedules the next play ten seconds later. The cycle runs until stop
 * removes the pending message and halts the player.
 */
package cn.ralmetia.lizeapp.ui.video.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import cn.ralmetia.lizeapp.R;

import java.io.IOException;

public class RingPlayer {
    private MediaPlayer mediaPlayer;
    private Context context;
    PlayHandler handler;

    public RingPlayer(Context context){
        this.context = context;
        handler= new PlayHandler();
    }
    public static final int PLAY_RING = 53;

    public void playDelayed(long delayMs){
        Message message= Message.obtain();
        message.arg1 = R.raw.test;
        message.what = PLAY_RING;
        // Dropping any pending ring keeps at most one queued: calling playDelayed(0) then
        // playDelayed(3000) before the first fires plays only once, after 3 seconds.
        if (handler.hasMessages(PLAY_RING)){
            handler.removeMessages(PLAY_RING);
        }
        handler.sendMessageDelayed(message, delayMs);
    }

    /**
     * Ends the ring: the queued play is dropped and the player stopped. The call screen calls it
     * when the call is answered or ends.
     */
    public void stop(){
        handler.removeMessages(PLAY_RING);
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    /** True while a ring is queued or playing. */
    public boolean isRinging(){
        return handler.hasMessages(PLAY_RING) || (mediaPlayer!=null && mediaPlayer.isPlaying());
    }

    private class PlayHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
             if (msg.what == PLAY_RING){
                int resId = msg.arg1;
                playRawResource(resId);

            }
        }
    }

    private void ensurePlayer(){
        if (mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    private void playRawResource(int resId){
        ensurePlayer();
        // Stop and reset return a reused player to the idle state that setDataSource requires.
        mediaPlayer.stop();
        mediaPlayer.reset();

        AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
        try {
            mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            afd.close();
            mediaPlayer.setVolume(1,1);
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // A 10 * 1000 ms delay, so each ring ends with ten seconds of silence before
                    // the next.
                    playDelayed(10 * 1000);
                }
            });
        } catch (IOException e) {
            // Dropping the player makes the next play build a fresh one through ensurePlayer.
            mediaPlayer.reset();
            mediaPlayer = null;
        }

    }


}
