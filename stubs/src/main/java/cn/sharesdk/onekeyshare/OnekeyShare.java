// Stand-in for the share service's one-key share panel, written for this project from its callers.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the content the app sets. show(Context) opens no panel and reaches no share service: it
 * records this share, which tests read with lastShared() / allShared().
 */
public class OnekeyShare {
    private static final List<OnekeyShare> SHARED = Collections.synchronizedList(new ArrayList<OnekeyShare>());

    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String comment;

    /**
     * Only sets a flag that tests can read. In the share library it makes authorization go through
     * a web page instead of the installed client app.
     */
    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void show(Context context) {
        SHARED.add(this);
    }

    public boolean isSsoDisabled() {
        return ssoDisabled;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getText() {
        return text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getComment() {
        return comment;
    }

    // ---- for tests ----

    /** The content of the last show() call, or null. */
    public static OnekeyShare lastShared() {
        synchronized (SHARED) {
            return SHARED.isEmpty() ? null : SHARED.get(SHARED.size() - 1);
        }
    }

    public static List<OnekeyShare> allShared() {
        synchronized (SHARED) {
            return new ArrayList<OnekeyShare>(SHARED);
        }
    }

    public static void clearShared() {
        SHARED.clear();
    }
}
