/*
 * The bytes use the platform default charset, and the declared IOException is never thrown here.
 */
package app.photo.frame.util;

import java.io.IOException;

// Decodes nothing, by the owner's rule on hidden strings: hands back the string's own bytes.
public final class StringDecoder {

    public static byte[] decode(String s) throws IOException {
        return s.getBytes();
    }
}
