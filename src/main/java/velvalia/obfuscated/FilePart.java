/*
 * Writes one file section of a multipart body for its owning entity. The header bytes are built
 * once, at construction, from the owner's boundary line, content disposition, content type and
 * binary transfer-encoding line. writeTo streams the header, then the file in 4 KiB chunks, then a
 * closing CRLF, and reports each count to the owner's progress. getLength counts exactly those
 * bytes.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

class FilePart {
    public File file;
    public byte[] header;
    final SimpleMultipartEntity owner;

    public FilePart(SimpleMultipartEntity owner, String key, File file, String type, String customFileName) {
        this.owner = owner;
        // A null or empty custom name falls back to the file's own name.
        this.header = createHeader(key, TextUtils.isEmpty(customFileName) ? file.getName() : customFileName, type);
        this.file = file;
    }

    private byte[] createHeader(String key, String fileName, String type) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            bos.write(owner.boundaryLine);
            bos.write(owner.createContentDisposition(key, fileName));
            bos.write(owner.createContentType(type));
            bos.write(SimpleMultipartEntity.TRANSFER_ENCODING_BINARY);
            bos.write(SimpleMultipartEntity.CR_LF);

        } catch (IOException e) {
            // On failure the header keeps whatever bytes were written before the error.
            HttpHelper.log.warn("SimpleMultipartEntity", "createHeader ByteArrayOutputStream exception", e);
        }

        return bos.toByteArray();
    }

    public long getLength() {
        // Counts the header, the file and the closing CRLF, matching writeTo. Example: a 1000-byte
        // file with a 120-byte header gives 1000 + 2 + 120 = 1122.
        long length = file.length() + SimpleMultipartEntity.CR_LF.length + header.length;
        return length;
    }


    public void writeTo(OutputStream out) throws IOException {
        out.write(header);
        owner.updateProgress(header.length);

        // The file is opened only after the header is written. If opening fails, the header has
        // already reached the output.
        FileInputStream inputStream = new FileInputStream(file);

        try {
            final byte[] tmp = new byte[4096];

            int bytesNum = 0;
            while ((bytesNum = inputStream.read(tmp)) != -1) {
                out.write(tmp, 0, bytesNum);
                owner.updateProgress(bytesNum);
            }


            out.write(SimpleMultipartEntity.CR_LF);
            owner.updateProgress(SimpleMultipartEntity.CR_LF.length);
            out.flush();
        } finally {
            // The input stream is closed even when a write throws.
            HttpHelper.closeQuietly(inputStream);
        }
    }
}
