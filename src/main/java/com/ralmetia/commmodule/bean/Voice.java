/*
 * Pairs one system notification sound with its position, Ringtone and Uri, plus a checked flag for
 * a selection list. Nothing here keeps only one Voice checked.
 */
package com.ralmetia.commmodule.bean;

import android.media.Ringtone;
import android.net.Uri;

/**
 * 一个可选的提示音: 它在系统提示音列表中的位置、铃声及其地址, 以及是否被选中.
 */
public class Voice {
    // 在 RingtoneManager 列表中的位置, 也是保存的选中值
    public int index;
    private boolean checked;
    private Ringtone ringtone;
    private Uri uri;

    /**
     * The public index field and this getter and setter reach the same value.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Ringtone getRingtone() {
        return ringtone;
    }

    public void setRingtone(Ringtone ringtone) {
        this.ringtone = ringtone;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
