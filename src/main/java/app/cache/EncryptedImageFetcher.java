/*
 * Supplies Glide with the decrypted bytes of an image. loadData decrypts the stream held by an
 * ImageRequest with the class-wide key and iv, and reads it fully. It records the image's width
 * and height in the app's size cache under the request's cacheKey, then hands the bytes to Glide
 * as a ByteBuffer. Glide then calls cleanup, which closes both streams the load opened.
 */
package app.cache;

import android.util.Pair;

import com.bumptech.glide.load.DataSource;
import com.oneapp.photoframe.application.GlobalApplication;

import app.photo.frame.util.CipherStreams;
import app.photo.frame.util.StreamUtils;
import app.photo.frame.util.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class EncryptedImageFetcher implements com.bumptech.glide.load.data.DataFetcher<ByteBuffer> {

    public static String key = "";
    public static String iv = "";

    public ImageRequest request;
    public FileInputStream fileStream;
    public InputStream decryptedStream;

    static {
        // Key and iv are built once when the class loads and are shared by every fetcher; if
        // building them throws an IOException they keep their initial field values.
        try {
            key = a.g.b.c.d.q.e_2.b("", new String(StringDecoder.decode(""))) + "" + a.g.b.c.d.q.e_2.b("", new String(StringDecoder.decode("")));
            iv = a.g.b.c.d.q.e_2.b("", new String(StringDecoder.decode("")));
        } catch (IOException ex) {
        }
    }

    public EncryptedImageFetcher(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void loadData(com.bumptech.glide.Priority priority, com.bumptech.glide.load.data.DataFetcher.DataCallback<? super ByteBuffer> callback) {
        try {
            fileStream = request.stream;
            decryptedStream = CipherStreams.decrypt(fileStream, key, iv);
            // The whole decrypted image is held in memory so the same bytes can be both measured
            // and returned; a very large image can hit the OutOfMemoryError handled below.
            byte[] imageBytes = StreamUtils.readBytes(decryptedStream);

            //Store the image width and height in cache
            Pair<Integer, Integer> imageSize = a.g.b.c.d.q.e_2.readImageSize(new ByteArrayInputStream(imageBytes));
            GlobalApplication.Companion.getImageSizeCache().put(request.cacheKey, imageSize);

            callback.onDataReady(ByteBuffer.wrap(imageBytes));
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            callback.onLoadFailed(ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.onLoadFailed(ex);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            // onLoadFailed takes an Exception, so the Error is wrapped; without this catch it
            // would escape loadData instead of failing the load.
            callback.onLoadFailed(new Exception(ex));
        }
    }

    @Override
    public void cleanup() {
        if (fileStream != null) {
            try {
                fileStream.close();
            } catch (IOException e) {
            }
        }

        if (decryptedStream != null) {
            try {
                decryptedStream.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<ByteBuffer> getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

}
