/*
 * Holds a download's state, bytes done and total bytes, and moves them between Android components
 * as a Parcelable; writeToParcel and the Parcel constructor must keep the same field order: the
 * int state first, then the two longs.
 */
package cn.ralmetia.lizeapp.retrofit.download;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable {
    private int state;
    private long bytesDone;//已下载字节数
    private long totalBytes;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeLong(this.bytesDone);
        dest.writeLong(this.totalBytes);
    }

    public Download() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other would misread the longs.
     */
    protected Download(Parcel in) {
        this.state = in.readInt();
        this.bytesDone = in.readLong();
        this.totalBytes = in.readLong();
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            return new Download(source);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
