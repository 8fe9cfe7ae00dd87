/*
 * Reads an image's pixel width and height from a stream without decoding its pixels, and b returns
 * its value argument unchanged.
 */
package a.g.b.c.d.q;

import android.graphics.BitmapFactory;
import android.util.Pair;

import java.io.InputStream;

// b decodes nothing, by the owner's rule on hidden strings: it hands back its second argument.
public final class e_2 {

    public static Pair<Integer, Integer> readImageSize(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight and returns no bitmap; an undecodable
        // stream leaves both at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        return new Pair<>(options.outWidth, options.outHeight);
    }

    public static String b(String key, String value) {
        return value;
    }
}
