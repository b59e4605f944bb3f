package com.cyratra.miju.app;

/**
 * The one server setting: the system property miju.server, a base URL such as
 * http://127.0.0.1:8080. When it is set, every outside host the app names (the REST root, the
 * photo upload host, the image host, Weibo's API and the listing site the house import reads) is
 * replaced by it, keeping each URL's path and query; when it is not set, each URL stays as
 * written.
 */
public final class ServerAddress {

    public static final String PROPERTY = "miju.server";

    private ServerAddress() {
    }

    /**
     * The URL with its scheme and host (and port) replaced by the setting; unchanged when the
     * setting is empty or the URL has no host.
     */
    public static String resolve(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.trim().length() == 0 || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        // A URL with no scheme, such as a relative path, is returned unchanged.
        if (scheme < 0) {
            return url;
        }
        // The search starts after "://", so the scheme's slashes are not taken for the path.
        int path = url.indexOf('/', scheme + 3);
        String base = server.trim();
        // A trailing slash is dropped, so the path's own slash is not doubled.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path < 0 ? base : base + url.substring(path);
    }
}
