/*
 * Splits one stream request at a fixed byte position. open maps the requested range onto each
 * source and resets readPosition, and read then serves bytes from the first source until
 * readPosition reaches the boundary, and from the second after it. read relies on the readPosition
 * set by open, and close closes both sources together.
 */
package app.messages;

import android.net.Uri;

import java.io.IOException;

/**
 * Reads from the first source up to the boundary position and from the second source after it.
 */
public final class RangeDataSource implements StreamSource {
    public long readPosition;
    public Uri uri;
    public final StreamSource firstSource;
    public final long boundary;
    public final StreamSource secondSource;

    public RangeDataSource(StreamSource firstSource, int boundary, StreamSource secondSource) {
        this.firstSource = firstSource;
        this.boundary = boundary;
        this.secondSource = secondSource;
    }

    @Override
    public final long open(StreamSpec spec) throws IOException {
        this.uri = spec.uri;
        long position = spec.position;
        long boundary = this.boundary;
        StreamSpec secondSpec = null;
        StreamSpec firstSpec;
        if (position >= boundary) {
            firstSpec = null;
        } else {
            long length = spec.length;
            // Example: boundary 100, position 90, length 30 gives a first range of min(30, 10) =
            // 10 bytes; an unknown length (-1) takes everything up to the boundary.
            long firstLength = length != -1L ? Math.min(length, boundary - position) : boundary - position;
            firstSpec = new StreamSpec(spec.uri, null, position, position, firstLength);
        }
        long length = spec.length;
        // A second range is needed when the length is unknown or the request runs past the
        // boundary; in the example above it starts at 100 and spans min(30, 120 - 100) = 20 bytes.
        if (length == -1L || spec.position + length > this.boundary) {
            long start = Math.max(this.boundary, spec.position);
            long specLength = spec.length;
            long secondLength = specLength != -1L ? Math.min(specLength, spec.position + specLength - this.boundary) : -1L;
            secondSpec = new StreamSpec(spec.uri, null, start, start, secondLength);
        }
        long secondOpened = 0L;
        long firstOpened = firstSpec != null ? this.firstSource.open(firstSpec) : 0L;
        if (secondSpec != null) {
            secondOpened = this.secondSource.open(secondSpec);
        }
        this.readPosition = spec.position;
        // An unknown length from the second source makes the total unknown, so -1 is returned
        // instead of a sum.
        if (secondOpened == -1L) {
            return -1L;
        }
        return firstOpened + secondOpened;
    }

    @Override
    public final void close() throws IOException {
        this.firstSource.close();
        this.secondSource.close();
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long position = this.readPosition;
        long boundary = this.boundary;
        int bytesRead;
        if (position < boundary) {
            // Caps the first read at the bytes left before the boundary: at readPosition 95 with
            // length 10, at most 5 bytes come from the first source.
            long toRead = Math.min(length, boundary - position);
            bytesRead = this.firstSource.read(buffer, offset, (int) toRead);
            position = this.readPosition += (long) bytesRead;
        } else {
            bytesRead = 0;
        }
        // The rest of the buffer, after the bytes already read, goes to the second source only
        // once readPosition has reached the boundary, so one call can return bytes from both
        // sources.
        if (position >= this.boundary) {
            int secondRead = this.secondSource.read(buffer, offset + bytesRead, length - bytesRead);
            this.readPosition += (long) secondRead;
            bytesRead += secondRead;
        }
        return bytesRead;
    }
}
