/*
 * Carries a download's total size and the bytes received so far, as read by FileCallback's
 * progress subscription.
 */
package cn.ralmetia.lizeapp.update;

public class DownloadProgress {
    long total;
    long current;

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    public DownloadProgress(long total, long current) {
        this.total = total;
        this.current = current;
    }
}
