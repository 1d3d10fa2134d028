package obtevo.nblibrary.model;

import java.io.File;
import java.io.IOException;

/**
 * Cache directory for stored responses. The app only opens it: opening makes sure the directory
 * exists, or fails with IOException.
 */
public class DiskCache {
    public DiskCache(String directory, int maxCount, int maxBytes, boolean compress, int version) throws IOException {
        File dir = new File(directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create cache directory " + directory);
        }
    }
}
