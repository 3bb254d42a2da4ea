/*
 * Checks that AssetCopyUtil.writeStreamToFile copies a whole stream to a file path even when the
 * stream cannot report its size ahead, and that a copy which fails partway leaves no file behind,
 * so that a later copy to the same path comes out complete. Each test writes into a JUnit
 * temporary folder, so every target starts absent.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;

/** Writing an asset's stream out to a file, as the emoji and sticker packs are copied to the cache. */
public class AssetCopyUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The timeout fails the test after ten seconds instead of letting it hang if the copy loop
     * never ends on a stream that reports no size.
     */
    @Test(timeout = 10000)
    public void assetOfUnknownSizeIsCopiedWhole() {
        File target = new File(folder.getRoot(), "sdata.zip");
        // A stream that can't tell its size ahead: available() gives 0.
        InputStream unsized = Channels.newInputStream(Channels.newChannel(new ByteArrayInputStream(new byte[3000])));

        AssetCopyUtil.writeStreamToFile(target.getPath(), unsized);

        // Writing 3000 bytes and getting a 3000-byte file shows the copy read to the end of the
        // stream, not just what available() reported.
        assertEquals(3000, target.length());
    }

    @Test
    public void copyCutShortIsNotKeptAndTheNextCopyIsWhole() {
        File target = new File(folder.getRoot(), "edata.zip");
        // The first read(byte[]) claims to fill the whole buffer and the second throws, so the
        // copy breaks after one chunk has already been written.
        InputStream failing = new InputStream() {
            int reads;

            @Override
            public int read() {
                return 0;
            }

            @Override
            public int available() {
                return 1024;
            }

            @Override
            public int read(byte[] b) throws IOException {
                // reads is 0 on the first call, so the test is false and the call succeeds; from
                // the second call on it is true.
                if (reads++ > 0) {
                    throw new IOException("read error");
                }
                return b.length;
            }
        };

        // The test declares no checked exception, so the read error cannot come out of this call
        // as an IOException, and the next assertion requires the partial file to be gone.
        AssetCopyUtil.writeStreamToFile(target.getPath(), failing);
        assertFalse(target.exists());

        // The same path gets a sound 3000-byte stream, and its exact length shows nothing from the
        // failed attempt was kept or added to.
        AssetCopyUtil.writeStreamToFile(target.getPath(), new ByteArrayInputStream(new byte[3000]));
        assertEquals(3000, target.length());
    }
}
