// Stand-in for the UMeng share SDK (outside service, not served): a shared web link with its title.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // 缩略图与描述不进系统分享
    public void setThumb(UMImage thumb) {
    }

    /**
     * UMeng's UMWeb keeps the description; this stub drops it.
     */
    public void setDescription(String description) {
    }
}
