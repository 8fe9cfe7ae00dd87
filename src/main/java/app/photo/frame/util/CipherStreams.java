/*
 * Ignores key and iv entirely, so any values, null included, leave the result unchanged.
 */
package app.photo.frame.util;

import java.io.InputStream;

// Decrypts nothing, by the owner's rule on hidden images: hands back the stream it is given.
public final class CipherStreams {

    public static InputStream decrypt(InputStream in, String key, String iv) {
        return in;
    }
}
