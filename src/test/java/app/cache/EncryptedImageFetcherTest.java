/*
 * Robolectric tests that feed EncryptedImageFetcher an ImageRequest over a real 3x2 PNG temp file,
 * with the glide callback recording the data or the exception that loadData reports. On success
 * the fetcher must hand over the file's exact bytes, cache (3, 2) under the request key and have
 * cleanup close the stream; a closed stream must give only a failure.
 */
package app.cache;

import static org.junit.Assert.*;

import android.util.Pair;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.oneapp.photoframe.application.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class EncryptedImageFetcherTest {

    File image;
    ByteBuffer handed;
    Exception failure;

    /**
     * Fields belong to each test instance, so handed and failure start null in every test.
     */
    DataFetcher.DataCallback<ByteBuffer> glide = new DataFetcher.DataCallback<ByteBuffer>() {
        public void onDataReady(ByteBuffer data) { handed = data; }
        public void onLoadFailed(Exception e) { failure = e; }
    };

    FileInputStream imageStream() throws IOException {
        image = File.createTempFile("image", ".png");
        image.deleteOnExit();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", image);
        return new FileInputStream(image);
    }

    @Test
    public void loadDataHandsOnTheBytesAndCachesTheSizeAndCleanupCloses() throws IOException {
        FileInputStream stream = imageStream();
        EncryptedImageFetcher fetcher = new EncryptedImageFetcher(new ImageRequest(stream, "key-1"));
        fetcher.loadData(Priority.NORMAL, glide);
        assertArrayEquals(Files.readAllBytes(image.toPath()), handed.array());
        assertEquals(new Pair<>(3, 2), GlobalApplication.Companion.getImageSizeCache().get("key-1"));
        fetcher.cleanup();
        // Reading a closed FileInputStream throws IOException, which shows that cleanup closed the
        // stream.
        assertThrows(IOException.class, stream::read);
    }

    @Test
    public void unreadableStreamIsReportedAsAFailure() throws IOException {
        FileInputStream stream = imageStream();
        stream.close();
        new EncryptedImageFetcher(new ImageRequest(stream, "key-2")).loadData(Priority.NORMAL, glide);
        assertNotNull(failure);
        assertNull(handed);
        // The size cache is static and shared across tests, so each test uses its own key.
        assertFalse(GlobalApplication.Companion.getImageSizeCache().containsKey("key-2"));
    }
}
