/*
 * Holds an open image file stream together with the key under which the fetcher caches that
 * image's size.
 */
package app.cache;

import java.io.FileInputStream;

public final class ImageRequest {
    public final FileInputStream stream;
    public final String cacheKey;

    public ImageRequest(FileInputStream stream, String cacheKey) {
        this.stream = stream;
        this.cacheKey = cacheKey;
    }
}
