/*
 * Appends one timestamped text line to a debug PrintStream, holding the stream's lock so that
 * concurrent writers on the same stream do not interleave.
 */
package velvalia.obfuscated;

import android.text.format.DateFormat;

import java.io.PrintStream;

public final class CallLogWriter {

    /**
     * Writes nothing unless the stream is non-null and the byte array and both strings are
     * non-empty. The line is a "MM-dd kk:mm:ss" timestamp, a space, lineSeparator, a space,
     * separator, then CRLF.
     */
    public final static void writeLog(PrintStream debugStream, byte[] bytes, String lineSeparator, String separator) {
        if ((null != debugStream) && (!StringUtils.isEmptyArray(bytes)) && (!StringUtils.isEmpty(lineSeparator)) && (!StringUtils.isEmpty(separator))) {
            PrintStream ps = debugStream;
            synchronized ( ps) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(DateFormat.format("MM-dd kk:mm:ss", System.currentTimeMillis()));
                stringBuilder.append(" ").append(lineSeparator).append(" ").append(separator);
                try {
                    ps.write(stringBuilder.toString().getBytes());
                    ps.write("\r\n".getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ps.flush();
            }
        }
    }

}
