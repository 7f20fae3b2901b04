package io.text;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

/**
 * A buffering reader that returns lines decoded with {@link Charsets#US_ASCII}.
 * <p/>
 * A line ends with a line feed ({@code LF} or {@code \n}); a carriage return
 * ({@code CR} or {@code \r}) directly before it is dropped.
 */
public class LineReader implements Closeable {
    public final InputStream source;

    public final Charset charset;

    /**
     * Buffered data is stored in {@code buffer}; unread bytes lie between {@code position}
     * and {@code limit}. A {@code null} buffer means the reader is closed.
     */
    public byte[] buffer;
    public int position;
    public int limit;

    /**
     * Construct a {@code LineReader}.
     *
     * @param source an input stream.
     * @param charset the input encoding; only {@link Charsets#US_ASCII} is accepted.
     */
    public LineReader(InputStream source, Charset charset) {
        if (charset == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        if (!charset.equals(Charsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.source = source;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Replaces the whole buffer. Read blocks until at least one byte arrives or the stream ends,
     * and the end raises EOFException.
     */
    public final void fill() throws IOException {
        final int numRead = source.read(this.buffer, 0, buffer.length);
        if (numRead == -1) {
            throw new EOFException();
        }
        this.position = 0;
        this.limit = numRead;
    }

    /**
     * Read the next line from the stream.
     *
     * @return the contents of the line, not including any line termination characters
     * @throws EOFException if the end of the stream has been reached
     */
    public String readLine() throws IOException {
        // Locking on source serialises readLine and close for readers sharing one stream.
        synchronized (source) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if ((position >= limit)) {
                fill();
            }
            for (int lineEnd = position; lineEnd != limit; ++lineEnd) {
                if (buffer[lineEnd] == '\n') {
                    // The CR is dropped only when it lies in the same buffered span as the LF. A
                    // CR at the end of the previous fill is handled by toString below.
                    final String res = new String(buffer, position,
                            (lineEnd != position && buffer[lineEnd - 1] == '\r')
                                    ? lineEnd - 1 - position : lineEnd - position,
                            this.charset.name());
                    position = lineEnd + 1;
                    return res;
                }
            }
            // The line continues past the buffered data; collect bytes until the next line feed.
            final ByteArrayOutputStream out = new ByteArrayOutputStream(limit - position + 80) {
                @Override
                public String toString() {
                    int length = count;
                    // This drops a CR that ended one fill when the LF came at the start of the
                    // next.
                    if (length > 0 && buf[length - 1] == '\r') {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Charset#name should always be JVM-supported
                    }
                }
            };
            for (; ; ) {
                out.write(buffer, position, limit - position);
                // The copied bytes are marked consumed before fill. If fill throws EOFException,
                // the next call refills instead of returning them twice. Bytes after the last LF
                // are lost and never returned as a line.
                limit = -1;
                fill();
                for (int lineEnd = position; lineEnd != limit; ++lineEnd) {
                    if (buffer[lineEnd] == '\n') {
                        if (lineEnd != position) {
                            out.write(buffer, position, lineEnd - position);
                        }
                        position = lineEnd + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Close the reader and the underlying stream. Further calls have no effect.
     */
    @Override
    public void close() throws IOException {
        synchronized (source) {
            // A null buffer marks the reader closed, so a second close does not close source
            // again.
            if (buffer != null) {
                buffer = null;
                source.close();
            }
        }
    }

}
