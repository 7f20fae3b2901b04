/*
 * Static helpers for parsing unsigned numbers (returning null on bad input), lowercasing with an
 * ASCII fast path, writing UTF-8 into chunked packet buffers, walking and releasing chunk chains,
 * creating and cancelling coroutine scopes, decoding websocket close frames and joining strings.
 * Throwing helpers route checked exceptions through sneakyThrow and return Void, so call sites
 * follow them with throw null only to end the path for the compiler. Chunk helpers rely on readPos
 * and writePos pointers, where writePos - readPos is the readable byte count.
 */
package app.io.util;

import java.io.EOFException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

import androidx.appcompat.widget.Capacity;
import app.core.BufferPointers;
import appenders.Appenders;
import builders.Builders;
import chunks.Chunk;
import chunks.ChunkBuffers;
import codec.Codec;
import components.Component;
import components.ComponentProvider;
import content.TextPacket;
import context.Continuation;
import context.CoroutineContext;
import coroutines.CoroutineScope;
import coroutines.Job;
import dispatch.Undispatched;
import format.Messages;
import functions.BinaryFunction;
import intrinsics.Intrinsics;
import iterators.ArrayIterator;
import jobs.Jobs;
import net.InsufficientSpaceException;
import net.UrlProtocol;
import packets.BytePacketBuilder;
import packets.ByteReadPacket;
import packets.Input;
import packets.Output;
import packets.PacketBuilders;
import packets.PacketHead;
import packets.TextInput;
import packets.TextOutput;
import pool.ObjectPool;
import recovery.Errors;
import scopes.ContextScope;
import scopes.ScopeCoroutine;
import tasks.Tasks;
import text.Charsets;
import text.Strings;
import unsigned.UInt;
import unsigned.ULong;
import websocket.CloseReason;
import websocket.Frame;
import writers.PacketIo;

public class Preconditions {

    public static String lowercase(String str_par) {
        int length = str_par.length();
        int index = 0;

        // find the first character that changes when lowercased
        while (true) {
            // Reaching the end without a changed character sets index to -1, which makes the
            // method return the input instance itself instead of a copy.
            if (index >= length) {
                index = -1;
                break;
            }

            char c = str_par.charAt(index);
            if (toLowerChar(c) != c) {
                break;
            }
            index++;
        }

        if (index == -1) {
            return str_par;
        }

        // Characters before index are known not to change, so they are copied as one block and
        // only the rest goes through toLowerChar. Example: "abCd" copies "ab" and lowercases "Cd",
        // giving "abcd".
        StringBuilder builder = new StringBuilder(str_par.length());
        builder.append(str_par, 0, index);

        int lastIndex = Strings.lastIndex(str_par);

        for (int i = index; i <= lastIndex; i++) {
            builder.append(toLowerChar(str_par.charAt(i)));
        }

        String str = builder.toString();

        return str;
    }

    /**
     * ASCII capitals 65 to 90 shift by 32 to lowercase letters, and other ASCII characters come
     * back unchanged. Only characters from 128 up go through Character.toLowerCase.
     */
    public static char toLowerChar(char c) {
        int code = c;

        if (65 <= code && code < 91) {
            // ASCII upper case letter
            code = (char) (code + 32);
        } else if (code < 0 || code >= 128) {
            code = Character.toLowerCase((char) code);
        }

        return (char) code;
    }


    /**
     * The message is formatted only when the check fails, so a passing check does no formatting
     * work.
     */
    public static void require(boolean condition, String message, Object... args) {
        if (!condition) {
            throw new IllegalStateException(String.format(message, args));
        }
    }


    /**
     * Returns null instead of throwing in these cases: an empty string, a lone "+", a leading
     * character below '0' other than '+', a character that is not a digit in radix, or a value
     * above 4294967295. A successful result holds its bits in an int that is read as unsigned.
     */
    public static UInt parseUInt(String str, int radix) {
        Codec.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }

        int result = 0;
        char firstChar = str.charAt(0);
        int start = 1;
        // Any first character below '0' must be '+' followed by more text, so a leading '-' is
        // rejected.
        if (Intrinsics.compare(firstChar, 48) < 0) {
            if (length == 1 || firstChar != '+') {
                return null;
            }
        } else {
            start = 0;
        }

        // unsigned max value divided by 36, refined for the actual radix on first overflow risk
        int limitBeforeMul = 119304647;

        for (int index = start; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }

            // The check runs before multiplying. The first time result exceeds the cap, the cap is
            // replaced once by 0xFFFFFFFF divided by radix and checked again; exceeding it a
            // second time returns null.
            if (compareUInt(result, limitBeforeMul) > 0) {
                if (limitBeforeMul != 119304647) {
                    return null;
                }

                limitBeforeMul = (int) ((-1 & 0xFFFFFFFFL) / (0xFFFFFFFFL & radix));
                if (compareUInt(result, limitBeforeMul) > 0) {
                    return null;
                }
            }

            int multiplied = result * radix;
            result = digit + multiplied;

            // An addition that wraps leaves the sum below multiplied in unsigned order. Example:
            // "4294967296" in radix 10 reaches 429496729 after nine digits, which equals the
            // refined cap. Then 4294967290 + 6 wraps to 0, which is below 4294967290, so null is
            // returned.
            if (compareUInt(result, multiplied) < 0) {
                return null;
            }
        }

        return new UInt(result);
    }


    /**
     * Flipping the sign bit maps unsigned order onto signed order: 0 becomes Integer.MIN_VALUE and
     * 0xFFFFFFFF becomes Integer.MAX_VALUE, so comparing the flipped values gives the unsigned
     * result.
     */
    public static int compareUInt(int arg3, int other) {
        return Intrinsics.compare(arg3 ^ 0x80000000, other ^ 0x80000000);
    }

    /**
     * Decimal-only, 64-bit counterpart of parseUInt, returning null on the same kinds of bad or
     * overflowing input. Every failure leaves the loop by break and reaches the final return null.
     */
    public static ULong parseULong(String str) {
        Codec.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            char firstChar = str.charAt(0);
            int index;
            if (Intrinsics.compare(firstChar, 48) < 0) {
                if (length == 1 || firstChar != '+') {
                    return null;
                }
                index = 1;
            } else {
                index = 0;
            }

            long radix = 10;
            long result = 0L;
            // unsigned max value divided by 36, refined for the actual radix on first overflow risk
            long limitBeforeMul = 512409557603043100L;

            while (true) {
                if (index >= length) {
                    return new ULong(result);
                }

                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    break;
                }

                if (compareULong(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        break;
                    }

                    // With radix set to 10 only the else branch runs. It divides 2^64-1 by radix
                    // with signed arithmetic: take Long.MAX_VALUE as the halved dividend, divide,
                    // double, then add one if the unsigned remainder is still at least radix. For
                    // radix 10, 922337203685477580 doubled is 1844674407370955160, and the
                    // remainder 15 is at least 10, so the cap becomes 1844674407370955161.
                    if (radix < 0L) {
                        if (compareULong(-1L, radix) < 0) {
                            limitBeforeMul = 0L;
                        } else {
                            limitBeforeMul = 1L;
                        }
                    } else {
                        long quotient = Long.MAX_VALUE / radix << 1;
                        limitBeforeMul = quotient + (compareULong(-1L - quotient * radix, radix) >= 0 ? 1 : 0);
                    }

                    if (compareULong(result, limitBeforeMul) > 0) {
                        break;
                    }
                }

                long multiplied = result * radix;
                // The digit is widened without sign extension before the add. A sum below
                // multiplied in unsigned order means the 64-bit value wrapped.
                result = (digit & 0xFFFFFFFFL) + multiplied;

                if (compareULong(result, multiplied) < 0) {
                    break;
                }

                index++;
            }
        }

        return null;
    }

    /**
     * Uses the same sign-bit flip as compareUInt, on longs, and returns exactly -1, 0 or 1.
     */
    public static int compareULong(long arg3, long other) {
        long first = arg3 ^ 0x8000000000000000L;
        long second = other ^ 0x8000000000000000L;
        return first < second ? -1 : first == second ? 0 : 1;
    }

    /**
     * UTF-8 is encoded straight into the output's head chunks, asking for a new head whenever the
     * current one fills. Any other charset goes through a CharsetEncoder. The UTF-8 branch leaves
     * only by returning or throwing, so it never falls through to the encoder.
     */
    public static void writeText(Output output, CharSequence text, int fromIndex, int toIndex, Charset charset) {
        if (charset == Charsets.UTF_8) {
            Chunk chunk = ChunkBuffers.prepareWriteHead(output, 1, null);
            try {
                while (true) {
                    ByteBuffer memory = chunk.memory;
                    BufferPointers pointers = chunk.pointers;
                    // high 16 bits: characters consumed, low 16 bits: bytes written
                    int result = Codec.encodeUtf8(memory, text, fromIndex, toIndex, pointers.writePos, pointers.limit);
                    // Example: a packed result of 0x00030005 means 3 characters consumed and 5
                    // bytes committed to the chunk.
                    int consumed = (short) (result >>> 16) & 0xFFFF;
                    fromIndex += consumed;
                    chunk.commitWrite((short) (result & 0xFFFF) & 0xFFFF);

                    int required;
                    // If no character was consumed while text remains, the next encoded character
                    // did not fit, so 8 bytes are requested to make room for it. Otherwise 1 byte
                    // is enough to continue, and 0 ends the loop.
                    if (consumed == 0 && fromIndex < toIndex) {
                        required = 8;
                    } else if (fromIndex < toIndex) {
                        required = 1;
                    } else {
                        required = 0;
                    }

                    if (required <= 0) {
                        return;
                    }

                    chunk = ChunkBuffers.prepareWriteHead(output, required, chunk);
                }
            } finally {
                // Runs on both success and exceptions, so the last head taken from the output is
                // always handed back through afterHeadWrite.
                ChunkBuffers.afterHeadWrite(output, chunk);
            }
        }

        CharsetEncoder encoder = charset.newEncoder();
        Tasks.encodeString(encoder, output, text, fromIndex, toIndex);
    }

    /**
     * Mask bits choose defaults: 2 starts at 0, 4 ends at text.length() and 8 selects UTF-8.
     * Example: mask 14 writes the whole text as UTF-8, whatever the other arguments hold.
     */
    public static void writeChars(Output output, CharSequence text, int fromIndex_par, int toIndex_par, Charset charset_par, int mask) {
        writeText(output, text,
                (mask & 2) != 0 ? 0 : fromIndex_par,
                (mask & 4) != 0 ? text.length() : toIndex_par,
                (mask & 8) != 0 ? Charsets.UTF_8 : charset_par);
    }

    /**
     * Throws the copy from Errors.tryCopy when one is returned, otherwise the cause itself.
     * sneakyThrow lets checked throwables escape, so the Void return is never reached.
     */
    public static Void throwUnchecked(Throwable cause) {
        try {
            Throwable copy = Errors.tryCopy(cause, cause);
            throw copy != null ? copy : cause;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null sequence is written as the four characters "null".
     */
    public static TextOutput appendText(TextOutput output, CharSequence csq) {
        if (csq == null) {
            return appendText(output, "null");
        } else {
            return appendRange(output, csq, 0, csq.length());
        }
    }


    public static TextOutput appendRange(TextOutput output, CharSequence csq, int start, int end) {
        if (csq == null) {
            return appendRange(output, "null", start, end);
        }

        ByteBuffer memory = output.memory;
        BufferPointers ptr = output.pointers;

        // high 16 bits: characters consumed, low 16 bits: bytes written
        int writtenPlusValue = Codec.encodeUtf8(memory, csq, start, end, ptr.writePos, ptr.limit);
        // Bytes that fit are committed before the check below, so on failure the output keeps a
        // partial prefix of the range.
        output.commitWrite((short) (writtenPlusValue & 0xFFFF) & 0xFFFF);

        // Only the current buffer is used, with no new chunk taken. If fewer than end - start
        // characters were consumed, InsufficientSpaceException reports the full range length.
        if (((short) (writtenPlusValue >>> 16) & 0xFFFF) + start != end) {
            throwInsufficientSpace(end - start);
            throw null;
        }

        return output;
    }

    public static Void throwInsufficientSpace(int required) {
        try {
            throw new InsufficientSpaceException(Messages.format("Not enough free space available to write ", required, " character(s)."), 1);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * A context without a Job gets a new one added, so every scope built here has a job and
     * cancelScope will not throw IllegalStateException for it.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        CoroutineContext scopeContext = context.get(Job.Key.KEY) == null
                ? context.plus(Jobs.createJob(null, 1, null))
                : context;

        return new ContextScope(scopeContext);
    }


    /**
     * Throws IllegalStateException when the scope's context holds no Job; otherwise cancels that
     * job with cause, which may be null.
     */
    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        CoroutineContext coroutineContext = scope.getCoroutineContext();
        Job job = coroutineContext.get(Job.Key.KEY);

        if (job == null) {
            String message = Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", scope);
            throw new IllegalStateException(message.toString());
        }

        job.cancel(cause);
    }

    public static void cancelScopeWithDefault(CoroutineScope scope, CancellationException cause, int condition) {
        cancelScope(scope, null);
    }


    public static TextPacket asTextPacket(String text) {
        return new TextPacket(text);
    }


    /**
     * The same reference, including two nulls, gives 0, and null sorts before any non-null value.
     * Otherwise current's own compareTo decides.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<?>> int compareNullable(T current, T other) {
        if (current == other) {
            return 0;
        } else if (current == null) {
            return -1;
        } else {
            return other == null ? 1 : ((Comparable<Object>) current).compareTo(other);
        }
    }


    /**
     * Copies as many bytes of source as fit into a buffer borrowed from pool_par. Options bit 2
     * sizes the destination to source.remaining(), otherwise limit is used; that size must not
     * exceed the borrowed buffer's capacity, or Buffer.limit throws.
     */
    public static ByteBuffer copyBuffer(ByteBuffer source, ObjectPool<ByteBuffer> pool_par, int limit, int options) {
        int size = (options & 0x2) != 0 ? source.remaining() : limit;

        ByteBuffer buffer = (ByteBuffer) pool_par.borrow();
        ((Buffer) buffer).limit(size);

        // Reading from a slice leaves source's own position unchanged.
        ByteBuffer slice = source.slice();

        int min = Math.min(Integer.MAX_VALUE, Math.min(slice.remaining(), buffer.remaining()));
        if (min == slice.remaining()) {
            buffer.put(slice);
        } else {
            // When the destination is smaller, the slice's limit is narrowed for the put so that
            // put does not overflow the destination, then the old limit is restored.
            int oldLimit = slice.limit();
            ((Buffer) slice).limit(slice.position() + min);
            buffer.put(slice);
            ((Buffer) slice).limit(oldLimit);
        }

        ((Buffer) buffer).flip();
        return buffer;
    }


    /**
     * Wraps continuation in a ScopeCoroutine that shares its context and passes that coroutine to
     * Undispatched.start as both the block's receiver and its completion.
     */
    public static <R> Object runInScope(
            BinaryFunction<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block,
            Continuation<? super R> continuation) {
        ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        return Undispatched.start(coroutine, coroutine, block);
    }


    /**
     * Follows nextChunk links to the end of the chain, so chunk must not be null.
     */
    public static Chunk lastChunk(Chunk chunk) {
        while (true) {
            Chunk next = chunk.nextChunk();
            if (next == null) {
                return chunk;
            }
            chunk = next;
        }
    }


    /**
     * Unwraps ComponentProvider holders recursively until a Component is found, then casts it to
     * clazz, which throws ClassCastException when the component is not of that type. Any other
     * holder fails with IllegalStateException naming its class.
     */
    public static <T extends Object> T getComponent(Object instance, Class<T> clazz) {
        if (instance instanceof Component) {
            return (T) (Object) clazz.cast(instance);
        } else if (instance instanceof ComponentProvider) {
            return (T) getComponent(((ComponentProvider) instance).generatedComponent(), clazz);
        } else {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", instance.getClass(), Component.class, ComponentProvider.class));
        }
    }


    /**
     * Only the protocol names "https" and "wss" count as secure.
     */
    public static boolean isSecureUrl(UrlProtocol protocol) {
        return Intrinsics.areEqual(protocol.name, "https") || Intrinsics.areEqual(protocol.name, "wss");
    }

    public static <T> Iterator<T> arrayIterator(T[] array) {
        return new ArrayIterator<>(array);
    }


    /**
     * EOFException is checked, so it leaves through sneakyThrow without a throws clause.
     */
    public static Void throwEndOfStream(int required) {
        try {
            throw new EOFException(Messages.format("Premature end of stream: expected ", required, " bytes"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Options bit 1 sizes the array from input.remaining() and rejects packets above
     * Integer.MAX_VALUE bytes. A size of 0 returns the shared empty array without reading; any
     * other size reads exactly that many bytes through readFully.
     */
    public static byte[] toByteArray(Input input, int limit_par, int options) {
        if ((options & 0x01) != 0) {
            long remaining = input.remaining();
            if (remaining > 2147483647L) {
                throw new IllegalArgumentException("Unable to convert to a ByteArray: packet is too big");
            }
            limit_par = (int) remaining;
        }

        byte[] array;
        if (limit_par != 0) {
            array = new byte[limit_par];
            Codec.readFully(input, array, 0, limit_par);
        } else {
            array = ChunkBuffers.EMPTY_BYTES;
        }

        return array;
    }

    /**
     * Decodes a close frame payload as a 2-byte code followed by text; payloads shorter than 2
     * bytes yield null.
     */
    public static CloseReason readStatusFrame(Frame.Raw frame) {
        try {
            if (frame.data.length < 2) {
                return null;
            }

            BytePacketBuilder builder = PacketBuilders.create(0);
            ByteReadPacket packet;
            try {
                PacketIo.writeFully(builder, frame.data, 0, 0, 6);
                packet = builder.build();
            } catch (Throwable e) {
                // The builder is closed only when writing or building fails, before the failure is
                // rethrown.
                builder.close();
                throw e;
            }

            // read the 2-byte close code
            PacketHead head = packet.head;
            int writePos = head.writePos;
            int readPos = head.readPos;
            short code;
            // The fast path needs strictly more than 2 readable bytes in the head and only
            // advances readPos. Any other case takes the slower path through prepareReadFirstHead,
            // which raises EOFException when no head with 2 readable bytes exists.
            if (writePos - readPos > 2) {
                head.readPos = readPos + 2;
                code = head.memory.getShort(readPos);
            } else {
                Chunk chunk = ChunkBuffers.prepareReadFirstHead(packet, 2);
                if (chunk == null) {
                    throwEndOfStream(2);
                    throw null;
                }

                ByteBuffer memory = chunk.memory;
                BufferPointers pointers = chunk.pointers;
                int chunkReadPos = pointers.readPos;
                if (pointers.writePos - chunkReadPos < 2) {
                    throw new EOFException("Not enough bytes to read a short integer of size 2.");
                }

                code = memory.getShort(chunkReadPos);
                // Consumes the two bytes and lets completeReadHead update the packet before the
                // rest is read.
                chunk.discardExact(2);
                ChunkBuffers.completeReadHead(packet, chunk);
            }

            // Everything after the code is read as the reason text.
            String reason = ByteReadPacket.readText(packet, 0, 0, 3, null);

            return new CloseReason(code, reason);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Mask bit 1 forces UTF-8 and bit 2 removes the character limit. Each call decodes with a
     * fresh CharsetDecoder.
     */
    public static String readText(TextInput input, Charset charset, int maxCharacters_par, int mask) {
        if ((mask & 1) != 0) {
            charset = Charsets.UTF_8;
        }

        int maxCharacters = (mask & 2) != 0 ? Integer.MAX_VALUE : maxCharacters_par;

        CharsetDecoder decoder = charset.newDecoder();

        return Tasks.decodeString(decoder, input, maxCharacters);
    }


    /**
     * The successor is saved by detachNext before the chunk is released to pool, so the walk can
     * go on afterward. A null chain does nothing.
     */
    public static void releaseChain(Chunk chain, ObjectPool<Chunk> pool) {
        Chunk next;
        for (; chain != null; chain = next) {
            next = chain.detachNext();
            chain.release(pool);
        }
    }


    /**
     * Sums readable bytes over the whole chain in a long so a long chain cannot overflow an int.
     * The do-while needs a non-null first chunk.
     */
    public static final long remainingBytes(Chunk chunk) {
        long result = 0L;
        Chunk current = chunk;

        do {
            BufferPointers pointers = current.pointers;
            result += (long) (pointers.writePos - pointers.readPos);
            current = current.nextChunk();
        } while (current != null);

        return result;
    }


    public static char[] toCharArray(String text) {
        int length = text.length();
        char[] result = new char[length];

        for (int index = 0; index < length; index++) {
            result[index] = text.charAt(index);
        }
        return result;
    }

    /**
     * Builds "first:second", sizing the builder for both parts plus the colon. String.valueOf
     * makes a null second count as the 4 characters of "null". Example: "a" and "b" give "a:b".
     */
    public static String joinPair(String first, String second) {
        int length = first.length();
        int length1 = String.valueOf(second).length();
        return Appenders.join(new StringBuilder(length + 1 + length1), first, ":", second);
    }

    /**
     * Builds "first:second:third", with the same null handling for second and third.
     */
    public static String joinTriple(String first, String second, String third) {
        int length = first.length();
        int length1 = String.valueOf(second).length();
        int length2 = String.valueOf(third).length();
        StringBuilder builder = new StringBuilder(Capacity.sum(length, 2, length1, length2));
        Builders.appendAll(builder, first, ":", second, ":");
        return builder.append(third).toString();
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(...), so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
