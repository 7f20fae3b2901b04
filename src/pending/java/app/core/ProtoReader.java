/*
 * Reads protocol-buffer wire data (tags, varints, fixed-width numbers, strings and byte fields)
 * from a series of ByteBuffers, treated as one stream of totalBytes bytes. bufferPos,
 * currentBufferOffset and bufferLimit are addresses inside the current buffer, and bytesRetired
 * counts bytes consumed from earlier buffers. The stream position is therefore bytesRetired +
 * bufferPos - currentBufferOffset. Each read takes a fast path when enough bytes remain in the
 * current buffer; otherwise it goes byte by byte through readRawByte, which moves to the next
 * buffer. z() and a() push and pop a length limit.
 */
package app.core;

import com.google.android.gms.internal.ads.h0_2;
import com.google.android.gms.internal.ads.zzgex;
import com.google.android.gms.internal.ads.zzgfc;
import com.google.android.gms.internal.ads.zzggk;
import com.google.android.gms.internal.ads.zzggl;
import com.google.android.gms.internal.ads.zzggm;

import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ProtoReader extends zzgfc {

    public final Iterable<ByteBuffer> inputBuffers;
    public final Iterator<ByteBuffer> bufferIterator;

    public ByteBuffer currentBuffer;

    /**
     * Addresses once nextBuffer has added the buffer base, so only their differences are byte
     * counts; for example, bufferLimit - bufferPos is what is left in the current buffer.
     */
    public long bufferPos, currentBufferOffset, bufferLimit;

    /**
     * totalBytes is the readable end of the stream and is lowered while a limit is pushed; lastTag
     * is the tag f() returned last.
     */
    public int totalBytes, bytesRetired, lastTag;

    /**
     * bytesPastLimit holds the part of the real length hidden by currentLimit, so popping the
     * limit can restore it. Integer.MAX_VALUE means no limit.
     */
    public int bytesPastLimit, currentLimit = Integer.MAX_VALUE;


    /**
     * size must be the byte count across all buffers. With zero, the iterator is never touched and
     * the cursor sits on zzggk.c with every position 0, so b() is true at once.
     */
    public ProtoReader(Iterable buffers, int size) {
        totalBytes = size;
        inputBuffers = buffers;
        bufferIterator = buffers.iterator();
        bytesRetired = 0;
        if (totalBytes == 0) {
            currentBuffer = zzggk.c;
            bufferPos = 0L;
            currentBufferOffset = 0L;
            bufferLimit = 0L;
        } else {
            nextBuffer();
        }
    }

    @Override
    public final void a(int i) {
        // Restores a limit, normally the value z() returned, and gives back to totalBytes the
        // bytes parked in bytesPastLimit.
        this.currentLimit = i;
        recomputeLimit();
    }

    /**
     * Returns 0 at the end of input so callers can stop. A tag whose field number (tag >>> 3) is 0
     * throws zzggm.d(). For example, byte 0x08 gives tag 8: field 1, wire type 0.
     */
    @Override
    public final int f() {
        try {
            if (b()) {
                this.lastTag = 0;
                return 0;
            }
            this.lastTag = readRawVarint32();
            if (this.lastTag >>> 3 != 0) {
                return this.lastTag;
            }
            throw zzggm.d();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void g(int i) {
        try {
            // Called after a group is skipped, to confirm the stream stopped on the matching end
            // tag.
            if (this.lastTag != i) {
                throw zzggm.e();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Skips the field whose tag is i, choosing how by the low three bits. Returns false only for
     * an end-group tag, which lets an enclosing group skip stop.
     */
    @Override
    public final boolean h(int i) throws zzggm {
        int wireType = i & 7;
        switch (wireType) {
            case 0:
                // A varint has at most 10 bytes and ends at the first byte without the high bit,
                // i.e. the first non-negative signed byte; readRawByte crosses buffers as needed.
                for (int j = 0; j < 10; j++) {
                    if (readRawByte() >= 0) {
                        return true;
                    }
                }
                throw zzggm.c();
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes(readRawVarint32());
                return true;
            case 3:
                // Skips nested fields until f() returns 0 or an end-group tag, then requires the
                // matching end tag. For field 5 the start tag is 43 and the expected end tag is (5
                // << 3) | 4 = 44. End of input inside a group leaves lastTag 0, so g() throws.
                while (true) {
                    int tag = f();
                    if (tag == 0 || !h(tag)) {
                        g(((i >>> 3) << 3) | 4);
                        return true;
                    }
                }
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                // Wire types 6 and 7 land here and throw zzggl.
                int ignored = zzggm.b;
                throw new zzggl();
        }
    }

    @Override
    public final double i() {
        // Eight little-endian bytes are reinterpreted as the double's IEEE 754 bits.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override
    public final float j() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override
    public final long k() {
        return readRawVarint64();
    }

    @Override
    public final long l() {
        return readRawVarint64();
    }

    @Override
    public final int m() {
        return readRawVarint32();
    }

    @Override
    public final long n() {
        return readRawLittleEndian64();
    }

    @Override
    public final int o() {
        return readRawLittleEndian32();
    }

    /**
     * Any non-zero varint, up to 64 bits wide, reads as true.
     */
    @Override
    public final boolean p() {
        return readRawVarint64() != 0;
    }

    /**
     * If the whole payload lies in the current buffer, it is copied straight out; otherwise
     * readRawBytes gathers it across buffers. Size 0 gives "", a negative size throws zzggm.b(),
     * and a size beyond remainingBytes() throws zzggm.a().
     */
    @Override
    public final String q() {
        try {
            int size = readRawVarint32();
            if (size > 0) {
                long length = (long) size;
                if (length <= this.bufferLimit - this.bufferPos) {
                    byte[] bytes = new byte[size];
                    h0_2.s(this.bufferPos, bytes, 0, length);
                    String value = new String(bytes, zzggk.a);
                    this.bufferPos += length;
                    return value;
                }
            }
            if (size > 0 && size <= remainingBytes()) {
                byte[] bytes = new byte[size];
                readRawBytes(bytes, 0, size);
                return new String(bytes, zzggk.a);
            } else if (size == 0) {
                return "";
            } else {
                if (size < 0) {
                    throw zzggm.b();
                }
                throw zzggm.a();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Like q(), but decodes through Utf8Support.codec, and on the fast path decodes straight from
     * the ByteBuffer without a temporary copy.
     */
    @Override
    public final String r() {
        try {
            int size = readRawVarint32();
            if (size > 0) {
                long length = (long) size;
                if (length <= this.bufferLimit - this.bufferPos) {
                    long offset = this.currentBufferOffset;
                    long pos = this.bufferPos;
                    ByteBuffer byteBuffer = this.currentBuffer;
                    // Turns the address difference back into a ByteBuffer index. For example, a
                    // buffer position of 4 with 10 bytes consumed gives start 14.
                    int start = byteBuffer.position() + (int) (pos - offset);
                    Utf8Codec utf8Codec = Utf8Support.codec;
                    String decoded;
                    // Heap buffers decode from the backing array, which needs arrayOffset() added.
                    if (byteBuffer.hasArray()) {
                        decoded = utf8Codec.decode(byteBuffer.array(), byteBuffer.arrayOffset() + start, size);
                    } else if (byteBuffer.isDirect()) {
                        decoded = Utf8Codec.decodeBuffer(byteBuffer, start, size);
                    } else {
                        decoded = Utf8Codec.decodeBuffer(byteBuffer, start, size);
                    }
                    this.bufferPos += length;
                    return decoded;
                }
            }
            if (size < 0 || size > remainingBytes()) {
                if (size == 0) {
                    return "";
                }
                if (size <= 0) {
                    throw zzggm.b();
                }
                throw zzggm.a();
            }
            byte[] bytes = new byte[size];
            readRawBytes(bytes, 0, size);
            return Utf8Support.codec.decode(bytes, 0, size);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Copies the payload into a fresh array wrapped in BytesLiteral; a zero length returns
     * zzgex.b. The size checks and exceptions match q().
     */
    @Override
    public final zzgex s() {
        try {
            int size = readRawVarint32();
            if (size > 0) {
                long length = (long) size;
                if (length <= this.bufferLimit - this.bufferPos) {
                    byte[] bytes = new byte[size];
                    h0_2.s(this.bufferPos, bytes, 0, length);
                    this.bufferPos += length;
                    zzgex empty = zzgex.b;
                    return new BytesLiteral(bytes);
                }
            }
            if (size > 0 && size <= remainingBytes()) {
                byte[] bytes = new byte[size];
                readRawBytes(bytes, 0, size);
                zzgex empty = zzgex.b;
                return new BytesLiteral(bytes);
            } else if (size == 0) {
                return zzgex.b;
            } else {
                if (size < 0) {
                    throw zzggm.b();
                }
                throw zzggm.a();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final int t() {
        return readRawVarint32();
    }

    @Override
    public final int u() {
        return readRawVarint32();
    }

    @Override
    public final int v() {
        return readRawLittleEndian32();
    }

    @Override
    public final long w() {
        return readRawLittleEndian64();
    }

    @Override
    public final int x() {
        return zzgfc.d(readRawVarint32());
    }

    @Override
    public final long y() {
        return zzgfc.e(readRawVarint64());
    }

    /**
     * Refills only when the current buffer is used up, so reading past the last buffer throws
     * zzggm.a() from refillBuffer.
     */
    public final byte readRawByte() {
        if (this.bufferLimit - this.bufferPos == 0) {
            refillBuffer();
        }
        long pos = this.bufferPos;
        this.bufferPos = 1 + pos;
        return h0_2.t(pos);
    }

    /**
     * Pushes a limit i bytes past the current position and returns the old limit, for a().
     * Example: with totalBytes 100 at position 10, z(20) sets currentLimit to 30, and
     * recomputeLimit parks 70 in bytesPastLimit, leaving totalBytes 30. Calling
     * a(Integer.MAX_VALUE) later restores 100. A limit beyond the old one throws zzggm.a(); a
     * negative i throws zzggm.b().
     */
    @Override
    public final int z(int i) throws zzggm {
        if (i >= 0) {
            int newLimit = c() + i;
            int oldLimit = this.currentLimit;
            if (newLimit <= oldLimit) {
                this.currentLimit = newLimit;
                recomputeLimit();
                return oldLimit;
            }
            throw zzggm.a();
        }
        throw zzggm.b();
    }

    /**
     * True when the position reaches totalBytes, which under a pushed limit is the end of that
     * limit.
     */
    @Override
    public final boolean b() {
        return this.bytesRetired + this.bufferPos - this.currentBufferOffset == this.totalBytes;
    }

    /**
     * Stream position: bytes from earlier buffers plus bytes consumed in this one.
     */
    @Override
    public final int c() {
        return (int) (((long) this.bytesRetired) + this.bufferPos - this.currentBufferOffset);
    }

    public final void refillBuffer() {
        try {
            if (this.bufferIterator.hasNext()) {
                nextBuffer();
            } else {
                throw zzggm.a();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * First adds the bytes consumed from the old buffer to bytesRetired, then takes the new
     * buffer's position and limit as its readable window. The ByteBuffer's own position is only
     * read, never moved.
     */
    public final void nextBuffer() {
        this.currentBuffer = (ByteBuffer) this.bufferIterator.next();
        int retired = this.bytesRetired;
        long pos = this.bufferPos;
        long offset = this.currentBufferOffset;
        // On the first call bufferPos and currentBufferOffset are both 0, so nothing is added.
        this.bytesRetired = retired + ((int) (pos - offset));
        this.currentBufferOffset = this.currentBuffer.position();
        this.bufferPos = this.currentBufferOffset;
        this.bufferLimit = (long) this.currentBuffer.limit();
        ByteBuffer byteBuffer = this.currentBuffer;
        // positions become absolute addresses by adding the buffer's base address
        long unsafeGetOperations = h0_2.c.C(byteBuffer, h0_2.g);
        this.bufferPos += unsafeGetOperations;
        this.currentBufferOffset += unsafeGetOperations;
        this.bufferLimit += unsafeGetOperations;
    }

    /**
     * Checks i against the remaining bytes before moving, so an overrunning field skips nothing;
     * it then advances chunk by chunk, refilling at each buffer boundary.
     */
    public final void skipRawBytes(int i) throws zzggm {
        if (i < 0 || i > (this.totalBytes - this.bytesRetired) - this.bufferPos + this.currentBufferOffset) {
            if (i >= 0) {
                throw zzggm.a();
            }
            throw zzggm.b();
        }
        int remaining = i;
        while (remaining > 0) {
            if (this.bufferLimit - this.bufferPos == 0) {
                refillBuffer();
            }
            int min = Math.min(remaining, (int) (this.bufferLimit - this.bufferPos));
            long chunk = (long) min;
            remaining -= min;
            this.bufferPos += chunk;
        }
    }

    /**
     * Re-adds the hidden bytes first, so that total is the true end before it is compared with
     * currentLimit; any excess is parked again in bytesPastLimit.
     */
    public final void recomputeLimit() {
        int total = this.totalBytes + this.bytesPastLimit;
        this.totalBytes = total;
        int limit = this.currentLimit;
        int excess = total - limit;
        if (total > limit) {
            this.bytesPastLimit = excess;
            this.totalBytes = total - excess;
            return;
        }
        this.bytesPastLimit = 0;
    }

    /**
     * Fills bytes from index 0 upward, splitting the copy at buffer boundaries. A count of zero or
     * less copies nothing; a count beyond remainingBytes() throws zzggm.a().
     */
    public final void readRawBytes(byte[] bytes, int offset, int count) throws zzggm {
        if (count <= remainingBytes()) {
            int remaining = count;
            while (remaining > 0) {
                if (this.bufferLimit - this.bufferPos == 0) {
                    refillBuffer();
                }
                int min = Math.min(remaining, (int) (this.bufferLimit - this.bufferPos));
                long chunk = (long) min;
                h0_2.s(this.bufferPos, bytes, (long) ((count - remaining) + 0), chunk);
                remaining -= min;
                this.bufferPos += chunk;
            }
        } else if (count > 0) {
            throw zzggm.a();
        }
    }

    /**
     * One-byte values return at once. When at least 10 bytes remain in the buffer, each byte is
     * folded in with XOR, and the constants cancel the sign extension left by the continuation
     * bits. Example: bytes 0xAC 0x02 give first = -84 and value = -84 ^ (2 << 7), which is
     * negative; result = value ^ 0xffffff80 = 300, and bufferPos advances by 2.
     */
    public final int readRawVarint32() {
        long pos = this.bufferPos;
        if (this.bufferLimit != pos) {
            long next = 1 + pos;
            byte first = h0_2.t(pos);
            if (first >= 0) {
                this.bufferPos++;
                return first;
            }
            // fast path while a full varint fits in the current buffer
            if (this.bufferLimit - this.bufferPos >= 10) {
                long cursor = next + 1;
                int value = first ^ (h0_2.t(next) << 7);
                int result;
                if (value < 0) {
                    result = value ^ 0xffffff80;
                } else {
                    long ahead = cursor + 1;
                    value ^= h0_2.t(cursor) << 14;
                    if (value >= 0) {
                        result = value ^ 0x3f80;
                        cursor = ahead;
                    } else {
                        cursor = ahead + 1;
                        value ^= h0_2.t(ahead) << 21;
                        if (value < 0) {
                            result = value ^ 0xffe03f80;
                        } else {
                            ahead = cursor + 1;
                            byte last = h0_2.t(cursor);
                            // Bits above 32 are dropped: bytes six to ten are only tested for a
                            // continuation bit, so a 10-byte negative int still decodes.
                            result = value ^ (last << 28) ^ 0xfe03f80;
                            if (last < 0) {
                                cursor = ahead + 1;
                                if (h0_2.t(ahead) < 0) {
                                    ahead = cursor + 1;
                                    if (h0_2.t(cursor) < 0) {
                                        cursor = ahead + 1;
                                        if (h0_2.t(ahead) < 0) {
                                            ahead = cursor + 1;
                                            if (h0_2.t(cursor) < 0) {
                                                cursor = ahead + 1;
                                                if (h0_2.t(ahead) < 0) {
                                                    // bufferPos has not moved yet, so the slow path
                                                    // re-reads from the first byte and throws zzggm.c()
                                                    // past 10 bytes.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                            } else {
                                                cursor = ahead;
                                            }
                                        }
                                    } else {
                                        cursor = ahead;
                                    }
                                }
                            } else {
                                cursor = ahead;
                            }
                        }
                    }
                }
                this.bufferPos = cursor;
                return result;
            }
        }
        // Used when the buffer is empty or fewer than 10 bytes remain; the 64-bit result is
        // truncated to int.
        return (int) readRawVarint64SlowPath();
    }

    /**
     * Same scheme as readRawVarint32 but keeps all 64 bits; each sign test decides whether another
     * byte is folded in.
     */
    public final long readRawVarint64() {
        long pos = this.bufferPos;
        if (this.bufferLimit != pos) {
            long next = 1 + pos;
            byte first = h0_2.t(pos);
            if (first >= 0) {
                this.bufferPos++;
                return (long) first;
            }
            // fast path while a full varint fits in the current buffer
            if (this.bufferLimit - this.bufferPos >= 10) {
                long cursor = next + 1;
                int value = first ^ (h0_2.t(next) << 7);
                long result;
                if (value >= 0) {
                    long ahead = cursor + 1;
                    value ^= h0_2.t(cursor) << 14;
                    if (value >= 0) {
                        result = value ^ 0x3f80;
                        cursor = ahead;
                    } else {
                        cursor = ahead + 1;
                        value ^= h0_2.t(ahead) << 21;
                        if (value < 0) {
                            result = value ^ 0xffe03f80;
                        } else {
                            ahead = cursor + 1;
                            long wide = value ^ ((long) h0_2.t(cursor) << 28);
                            if (wide < 0L) {
                                cursor = ahead + 1;
                                wide ^= (long) h0_2.t(ahead) << 35;
                                if (wide < 0L) {
                                    result = wide ^ -34093383808L;
                                } else {
                                    ahead = cursor + 1;
                                    wide ^= (long) h0_2.t(cursor) << 42;
                                    if (wide >= 0L) {
                                        result = wide ^ 4363953127296L;
                                        cursor = ahead;
                                    } else {
                                        cursor = ahead + 1;
                                        wide ^= (long) h0_2.t(ahead) << 49;
                                        if (wide >= 0L) {
                                            ahead = cursor + 1;
                                            result = wide ^ ((long) h0_2.t(cursor) << 56) ^ 0xfe03f80fe03f80L;
                                            if (result < 0L) {
                                                cursor = ahead + 1;
                                                if (h0_2.t(ahead) < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                            } else {
                                                cursor = ahead;
                                            }
                                        } else {
                                            result = wide ^ -558586000294016L;
                                        }
                                    }
                                }
                            } else {
                                result = wide ^ 266354560L;
                                cursor = ahead;
                            }
                        }
                    }
                } else {
                    result = value ^ 0xffffff80;
                }
                this.bufferPos = cursor;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    /**
     * Assembles 7-bit groups, least significant first, over at most 10 bytes (shifts 0 to 63). For
     * example, 0xAC 0x02 gives 0x2C | (0x02 << 7) = 300.
     */
    public final long readRawVarint64SlowPath() {
        try {
            long result = 0;
            for (int i = 0; i < 64; i += 7) {
                byte current = readRawByte();
                result |= ((long) (current & Byte.MAX_VALUE)) << i;
                if ((current & 128) == 0) {
                    return result;
                }
            }
            throw zzggm.c();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Bytes come least significant first: 01 02 03 04 yields 0x04030201. The slow path relies on
     * Java's left-to-right operand evaluation to keep that order.
     */
    public final int readRawLittleEndian32() {
        long pos = this.bufferPos;
        int low;
        byte high;
        if (this.bufferLimit - pos >= 4) {
            this.bufferPos = pos + 4;
            low = (h0_2.t(pos) & 255) | ((h0_2.t(pos + 1) & 255) << 8) | ((h0_2.t(pos + 2) & 255) << 16);
            high = h0_2.t(pos + 3);
        } else {
            low = ((readRawByte() & 255) | ((readRawByte() & 255) << 8)) | ((readRawByte() & 255) << 16);
            high = readRawByte();
        }
        return low | ((high & 255) << 24);
    }

    /**
     * Eight-byte form of readRawLittleEndian32; the & 255L masks stop sign extension before each
     * shift.
     */
    public final long readRawLittleEndian64() {
        long pos = this.bufferPos;
        long low;
        byte high;
        if (this.bufferLimit - pos >= 8) {
            this.bufferPos = pos + 8;
            low = (((((((h0_2.t(pos) & 255L)
                    | ((h0_2.t(1 + pos) & 255L) << 8)) | ((h0_2.t(2 + pos) & 255L) << 16))
                    | ((h0_2.t(3 + pos) & 255L) << 24))
                    | ((h0_2.t(4 + pos) & 255L) << 32))
                    | ((h0_2.t(5 + pos) & 255L) << 40))
                    | ((h0_2.t(6 + pos) & 255L) << 48));
            high = h0_2.t(pos + 7);
        } else {
            low = (((((((readRawByte() & 255L)
                    | ((readRawByte() & 255L) << 8)) | ((readRawByte() & 255L) << 16))
                    | ((readRawByte() & 255L) << 24))
                    | ((readRawByte() & 255L) << 32))
                    | ((readRawByte() & 255L) << 40))
                    | ((readRawByte() & 255L) << 48));
            high = readRawByte();
        }
        return low | ((high & 255L) << 56);
    }

    /**
     * Bytes left before totalBytes, which is the end of any pushed limit.
     */
    public final int remainingBytes() {
        return (int) ((((long) this.totalBytes) - ((long) this.bytesRetired)) - this.bufferPos + this.currentBufferOffset);
    }

    // rethrows any throwable unchanged, checked ones included
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
