/*
 * Static helpers used by the task and I/O code. They cover set and list builders, copying of i1_2
 * builders, charset encoding and decoding over chunked packets, wrapping of results and failures,
 * a channel factory keyed on capacity, and blocking waits on TaskImpl. The helpers share
 * conventions rather than state. wrapFailure makes the k_2.a_2 box that throwIfFailed checks for,
 * and the private rethrow throws any Throwable unchecked. The encode and decode loops measure a
 * chunk's free or filled space, process it, and pass it back to xc.c_2 on success and on failure
 * alike.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import cd.k_2;

import dd.r_2;

import ec.i1_2;
import ec.j0_2;
import ec.l0_2;
import ec.n1_2;
import ec.s0_2;
import ec.t0_2;
import ec.u0_2;
import ec.v0_2;

import hc.l_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import kc.n_2;
import kc.v_2;

import app.core.m3_2;

import r5.p_2;

import wc.s_2;
import wc.t_2;

import xd.a0_2;
import xd.m_2;
import xd.z_2;

import zd.o_2;
import zd.q_2;
import zd.w_2;

public class Tasks {
    public static Thread mainThread;

    public static final <T> Set<T> singletonSet(T element) {
        Set<T> singleton = Collections.singleton(element);
        p_2.i(singleton, "singleton(element)");
        return singleton;
    }

    /**
     * Chooses a result by size. An empty array yields the shared r_2.a value and one element
     * yields an immutable singleton. Two or more go to a LinkedHashSet sized by a9.c_2.w and
     * passed to dd.i_2.Z; that set type keeps insertion order and holds each element once.
     */
    public static final <T> Set<T> setOf(T... elements) {
        Set<T> set;
        boolean nonEmpty = false;
        if (elements.length > 0) {
            nonEmpty = true;
        }
        if (!nonEmpty) {
            return r_2.a;
        }
        int length = elements.length;
        if (length == 0) {
            set = r_2.a;
        } else if (length != 1) {
            set = new LinkedHashSet<>(a9.c_2.w(elements.length));
            dd.i_2.Z(elements, set);
        } else {
            set = singletonSet(elements[0]);
        }
        return set;
    }

    /**
     * Copies each value into a new ArrayList in array order, so later writes to the array do not
     * show in the list and the list itself can be changed.
     */
    public static final <T> List<T> listOf(T... values) {
        p_2.j(values, "values");
        v_2 instance = v_2.a;
        ArrayList<T> arrayList = new ArrayList<>(values.length);
        for (T value : values) {
            arrayList.add(value);
        }
        return arrayList;
    }

    /**
     * Estimates a packet's size. A j_2 reports o() directly, and an a_2 reports o() but never less
     * than 16, so an a_2 whose o() is 5 yields 16. Any other packet type gives 16. decodeString
     * uses the value only to size its StringBuilder.
     */
    public static final long contentLength(wc.p_2 packet) {
        if (packet instanceof wc.j_2) {
            return ((wc.j_2) packet).o();
        }
        if (packet instanceof wc.a_2) {
            return Math.max(((wc.a_2) packet).o(), 16L);
        }
        return 16L;
    }

    /**
     * Copies every part of url into builder through its setters and fields, including the g part
     * via a9.c_2.g and then g.k with url.g.c, and returns builder for chaining.
     */
    public static final i1_2 copyBuilder(i1_2 builder, i1_2 url) {
        p_2.j(builder, "<this>");
        p_2.j(url, "url");
        builder.f(url.a);
        builder.e(url.b);
        builder.c = url.c;
        builder.c(url.f);
        builder.d = url.d;
        builder.e = url.e;
        a9.c_2.g(builder.g, url.g);
        builder.g.k(url.g.c);
        builder.d(url.h);
        builder.i = url.i;
        return builder;
    }

    /**
     * Performs the same copy as copyBuilder but from a built n1_2, whose fields map differently: d
     * feeds c(), g and h feed the d and e fields, e feeds g, and f feeds d().
     */
    public static final i1_2 copyFromUrl(i1_2 builder, n1_2 url) {
        p_2.j(builder, "<this>");
        p_2.j(url, "url");
        builder.f(url.a);
        builder.e(url.b);
        builder.c = url.c;
        builder.c(url.d);
        builder.d = url.g;
        builder.e = url.h;
        builder.g.c(url.e);
        builder.g.k(url.e.d());
        builder.d(url.f);
        builder.i = url.i;
        return builder;
    }

    /**
     * Puts both selectors into a list made by s7.a_2.u and wraps it in an hc.j_2.
     */
    public static final hc.d_2 anyOf(hc.d_2 first, hc.d_2 second) {
        return new hc.j_2(s7.a_2.u(new hc.d_2[]{first, second}));
    }

    public static final hc.d_2 withLabel(hc.d_2 selector, String str) {
        return anyOf(selector, new l_2(str));
    }

    /**
     * A value boxed by wrapFailure has its Throwable thrown unchecked through rethrow; any other
     * value, null included, returns normally.
     */
    public static final void throwIfFailed(Object obj) {
        if (obj instanceof k_2.a_2) {
            throw rethrow(((k_2.a_2) obj).a);
        }
    }

    /**
     * Copies the buffer's remaining bytes into output one chunk at a time. Each pass takes i as
     * the smaller of the bytes left and the chunk's free space, b.c minus b.e. It cuts the limit
     * to position plus i so that s7.a_2.E copies only that many bytes, then restores the saved
     * limit. With 10 bytes left and 4 free, four bytes are copied and another chunk is requested
     * for the other six. The limit calls go through Buffer so they bind to Buffer.limit(int).
     */
    public static final void writeBuffer(s_2 output, ByteBuffer byteBuffer) {
        int i;
        p_2.j(byteBuffer, "bb");
        int limit = byteBuffer.limit();
        xc.a_2 chunk = xc.c_2.e(output, 1, null);
        while (true) {
            try {
                i = Math.min(byteBuffer.remaining(), chunk.b.c - chunk.b.e);
                ((Buffer) byteBuffer).limit(byteBuffer.position() + i);
                s7.a_2.E(chunk, byteBuffer);
                ((Buffer) byteBuffer).limit(limit);
                if (!byteBuffer.hasRemaining()) {
                    xc.c_2.a(output, chunk);
                    return;
                } else {
                    chunk = xc.c_2.e(output, 1, chunk);
                }
            } catch (Throwable th) {
                // On failure the current chunk also goes to xc.c_2.a, as on the success path,
                // before the error is rethrown.
                xc.c_2.a(output, chunk);
                throw th;
            }
        }
    }

    /**
     * k_2.a yields the failure that obj carries, if any. A failure becomes z_2(failure, false, 2).
     * A plain value is wrapped with the callback in an a0_2 only when onCancellation is non-null,
     * and is returned unchanged otherwise. unwrapFailure turns a z_2 back into a wrapFailure box.
     */
    public static final <T> Object wrapResult(Object obj, nd.l_2<? super Throwable, cd.v_2> onCancellation) {
        Object obj2 = obj;
        Throwable failure = k_2.a(obj);
        if (failure == null) {
            if (onCancellation != null) {
                obj2 = new a0_2(obj, onCancellation);
            }
        } else {
            obj2 = new z_2(failure, false, 2);
        }
        return obj2;
    }

    /**
     * ce.e_2 objects use their own toString. Other objects get their toString plus "@" plus the
     * identity hash in hex. If that toString throws, the Throwable is boxed by wrapFailure, k_2.a
     * reports it, and the class name is used in place of toString.
     */
    public static final String safeToString(fd.d_2<?> continuation) {
        Object obj;
        if (continuation instanceof ce.e_2) {
            return continuation.toString();
        }
        try {
            obj = continuation + "@" + identityHex(continuation);
        } catch (Throwable th) {
            obj = wrapFailure(th);
        }
        if (k_2.a(obj) != null) {
            obj = continuation.getClass().getName() + "@" + identityHex(continuation);
        }
        return (String) obj;
    }

    public static final ec.f_2 withCharset(ec.f_2 contentType, Charset charset) {
        p_2.j(contentType, "<this>");
        p_2.j(charset, "charset");
        return contentType.c("charset", uc.a_2.d(charset));
    }

    /**
     * Passes the whole array, from offset 0 to its length, to channel.r. The suspension marker is
     * returned unchanged so the caller suspends; any other return is replaced by cd.v_2.a.
     */
    public static final Object writeAll(sc.i_2 channel, byte[] bArr, fd.d_2<? super cd.v_2> continuation) {
        Object r = channel.r(bArr, 0, bArr.length, continuation);
        if (r == gd.a_2.COROUTINE_SUSPENDED) {
            return r;
        }
        return cd.v_2.a;
    }

    public static final kc.b_2 fromFlag(boolean flag) {
        return flag ? new n_2(0) : new n_2(1);
    }

    /**
     * CancellationException has no constructor that takes a cause, so the cause is attached
     * afterwards with initCause.
     */
    public static final CancellationException newCancellation(String str, Throwable th) {
        CancellationException cancellationException = new CancellationException(str);
        cancellationException.initCause(th);
        return cancellationException;
    }

    /**
     * Bit 1 of mask resets capacity to 0 and bit 2 resets the overflow mode to SUSPEND, so mask 3
     * yields a w_2. Capacity -2 gives an f_2 of size 1, or of size zd.h_2.a_2.b under SUSPEND.
     * Capacity 0 gives a w_2 under SUSPEND and otherwise an f_2 of size 1. Integer.MAX_VALUE gives
     * a q_2. Capacity 1 with DROP_OLDEST gives the same o_2 as -1. Any other capacity gives an f_2
     * of exactly that size.
     */
    public static zd.h_2 createChannel$default(int capacity, zd.g_2 onBufferOverflow, nd.l_2 onUndeliveredElement, int mask) {
        zd.g_2 suspend = zd.g_2.SUSPEND;
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = suspend;
        }
        int bufferCapacity = 1;
        zd.a_2 channel;
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity == 0) {
                    channel = onBufferOverflow == suspend ? new w_2<>(onUndeliveredElement) : new zd.f_2<>(1, onBufferOverflow, onUndeliveredElement);
                } else if (capacity == Integer.MAX_VALUE) {
                    channel = new q_2<>(onUndeliveredElement);
                } else if (capacity == 1 && onBufferOverflow == zd.g_2.DROP_OLDEST) {
                    channel = new o_2<>(onUndeliveredElement);
                } else {
                    channel = new zd.f_2<>(capacity, onBufferOverflow, onUndeliveredElement);
                }
            } else {
                // -1 asks for a conflated channel, which only supports the default overflow mode
                if (onBufferOverflow != suspend) {
                    throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                }
                channel = new o_2<>(onUndeliveredElement);
            }
        } else {
            if (onBufferOverflow == suspend) {
                Objects.requireNonNull(zd.h_2.o0);
                bufferCapacity = zd.h_2.a_2.b;
            }
            channel = new zd.f_2<>(bufferCapacity, onBufferOverflow, onUndeliveredElement);
        }
        return channel;
    }

    /**
     * Builds from a copy of builder, so the call to a() never touches the caller's builder.
     */
    public static final n1_2 buildUrl(i1_2 builder) {
        p_2.j(builder, "builder");
        i1_2 copy = new i1_2(null, null, 0, null, null, null, null, null, false, 511);
        copyBuilder(copy, builder);
        return copy.a();
    }

    /**
     * A throwable is never suppressed into itself; the JDK's Throwable.addSuppressed rejects that
     * case with IllegalArgumentException.
     */
    public static final void addSuppressed(Throwable th, Throwable th2) {
        p_2.j(th, "<this>");
        p_2.j(th2, "exception");
        if (th != th2) {
            id.b_2.a.a(th, th2);
        }
    }

    public static final n1_2 parseUrl(String str) {
        p_2.j(str, "urlString");
        p_2.j(str, "urlString");
        i1_2 builder = new i1_2(null, null, 0, null, null, null, null, null, false, 511);
        a9.c_2.B(builder, str);
        return builder.a();
    }

    /**
     * Expects a completed task. On success it returns TaskImpl.getResult. Otherwise it reads the
     * stored exception under the task's lock and wraps it in a checked ExecutionException. For an
     * incomplete task, isSuccessful is false and exception is null, so the cause would be null.
     */
    public static <ResultT> ResultT getResult(TaskImpl taskImpl) throws ExecutionException {
        if (taskImpl.isSuccessful()) {
            return (ResultT) taskImpl.getResult();
        }
        Exception exception;
        synchronized (taskImpl.lock) {
            exception = taskImpl.exception;
        }
        throw new ExecutionException(exception);
    }

    /**
     * Blocks the caller until the task completes and returns through getResult; a task that is
     * already complete returns at once. Otherwise one a9.i_2 is registered as both the success and
     * the failure listener on the direct executor, and the caller waits on the CountDownLatch in
     * awaiter.a. Each add call ends with dispatchIfComplete. A completion that lands between the
     * check and the registration therefore still reaches the queued listeners.
     */
    public static <ResultT> ResultT awaitResult(TaskImpl taskImpl) throws InterruptedException, ExecutionException {
        Objects.requireNonNull(taskImpl, "Task must not be null");
        boolean complete;
        synchronized (taskImpl.lock) {
            complete = taskImpl.complete;
        }
        if (complete) {
            return getResult(taskImpl);
        }
        a9.i_2 awaiter = new a9.i_2((byte[]) null);
        Executor executor = TaskExecutors.directExecutor;
        taskImpl.addOnSuccessListener(executor, awaiter);
        taskImpl.addOnFailureListener(executor, awaiter);
        ((CountDownLatch) awaiter.a).await();
        return getResult(taskImpl);
    }

    /**
     * Boxes a throwable as a k_2.a_2, the form that throwIfFailed recognizes.
     */
    public static final Object wrapFailure(Throwable th) {
        p_2.j(th, "exception");
        return new k_2.a_2(th);
    }

    /**
     * Continuations that are not ce.e_2 get a new m_2 created with 1. For a ce.e_2, the object
     * from i() is reused when its C() returns true. Otherwise, including when i() returns null, a
     * new m_2 is created with 2.
     */
    public static final <T> m_2<T> getOrCreateCancellable(fd.d_2<? super T> continuation) {
        if (!(continuation instanceof ce.e_2)) {
            return new m_2<>(continuation, 1);
        }
        m_2 reusable = ((ce.e_2) continuation).i();
        if (reusable != null) {
            if (!reusable.C()) {
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new m_2<>(continuation, 2);
    }

    /**
     * Unlike setOf, this always returns a new LinkedHashSet, even for zero or one element, so the
     * result keeps insertion order and can be changed.
     */
    public static final <T> Set<T> linkedSetOf(T... elements) {
        LinkedHashSet<T> set = new LinkedHashSet<>(a9.c_2.w(elements.length));
        dd.i_2.Z(elements, set);
        return set;
    }

    /**
     * A missing Cache-Control header, or a null from s0_2.a, yields dd.p_2.a rather than null.
     */
    public static final List<j0_2> parseCacheControl(u0_2 response) {
        List<j0_2> list;
        t0_2 httpHeaders = t0_2.a;
        String header = response.getHeaders().get("Cache-Control");
        if (header == null) {
            list = null;
        } else {
            list = s0_2.a(header);
        }
        if (list == null) {
            return dd.p_2.a;
        }
        return list;
    }

    /**
     * Returns null when the charset parameter is absent or names no usable charset.
     * Charset.forName throws IllegalCharsetNameException or UnsupportedCharsetException, and both
     * extend IllegalArgumentException, so this one catch covers both.
     */
    public static final Charset charsetOf(l0_2 headerValue) {
        Charset charset;
        String name = headerValue.a("charset");
        if (name == null) {
            charset = null;
        } else {
            try {
                charset = Charset.forName(name);
            } catch (IllegalArgumentException unused) {
                charset = null;
            }
        }
        return charset;
    }

    public static final boolean isEmpty(sc.i_2 channel) {
        p_2.j(channel, "<this>");
        return channel.a((Throwable) null);
    }

    /**
     * Returns null when the response has no Content-Type header; otherwise ec.f_2.e.a parses the
     * value.
     */
    public static final ec.f_2 responseContentType(u0_2 response) {
        p_2.j(response, "<this>");
        t0_2 httpHeaders = t0_2.a;
        String header = response.getHeaders().get("Content-Type");
        if (header == null) {
            return null;
        }
        return ec.f_2.e.a(header);
    }

    /**
     * Works like responseContentType, but reads the request's headers through f.
     */
    public static final ec.f_2 requestContentType(v0_2 request) {
        p_2.j(request, "<this>");
        t0_2 httpHeaders = t0_2.a;
        String header = request.getHeaders().f("Content-Type");
        if (header == null) {
            return null;
        }
        return ec.f_2.e.a(header);
    }

    public static final <T> Object unwrapFailure(Object obj, fd.d_2<? super T> continuation) {
        if (obj instanceof z_2) {
            return wrapFailure(((z_2) obj).a);
        }
        return obj;
    }

    /**
     * Posting with zero delay always queues the runnable on the main Looper, even when called from
     * the main thread, so it runs after the current message finishes.
     */
    public static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0L);
    }

    /**
     * Puts s in the high 16 bits and s2 in the low 16. Masking with 65535 stops sign extension.
     * For s = 1 and s2 = -1, s2 adds 0xFFFF rather than all ones, which gives 0x0001FFFF (131071).
     */
    public static int packShorts(short s, short s2) {
        return ((s & 65535) << 16) | (s2 & 65535);
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Decodes at most max characters from input. Chunks from xc.c_2 are decoded into an 8192-char
     * buffer whose limit is cut to the characters still allowed; with max 100 and 95 already
     * decoded, only 5 fit. minSize is how many bytes a chunk must hold before it is decoded again.
     * A pass that leaves bytes unread, such as the start of a multi-byte sequence at a chunk's
     * end, raises attempts and so minSize by one. That makes the size test fail, and a new chunk
     * is requested.
     */
    public static final String decodeString(CharsetDecoder charsetDecoder, wc.p_2 input, int max) {
        p_2.j(charsetDecoder, "<this>");
        p_2.j(input, "input");
        int capacity = (int) Math.min((long) max, contentLength(input));
        StringBuilder sb = new StringBuilder(capacity);
        CharBuffer emptyChars = uc.a_2.a;
        p_2.j(charsetDecoder, "<this>");
        p_2.j(input, "input");
        p_2.j(sb, "dst");
        CharBuffer allocate = CharBuffer.allocate(8192);
        // releaseOnError tells the failure path whether the current chunk still needs xc.c_2.b. It
        // is cleared when the chunk-switching step fails, since that step may already have
        // released the chunk.
        boolean releaseOnError = true;
        xc.a_2 chunk = xc.c_2.c(input, 1);
        int copied = 0;
        // A null first chunk means there is no input, so the method goes straight to the final
        // flush with copied at 0.
        if (chunk != null) {
            int minSize = 1;
            int decoded = 0;
            int attempts = 1;
            boolean releaseChunk = false;
            while (true) {
                Throwable failure;
                failed: {
                    int size;
                    try {
                        m3_2 state = chunk.b;
                        int writePosition = state.e;
                        int readPosition = state.d;
                        size = writePosition - readPosition;
                        if (size >= minSize) {
                            int remaining = max - decoded;
                            // Once max characters are decoded, minSize drops to 0, which later
                            // ends the loop through the releaseChunk path.
                            if (remaining == 0) {
                                minSize = 0;
                            } else {
                                try {
                                    ByteBuffer byteBuffer = tc.c_2.c(chunk.a, readPosition, size);
                                    ((Buffer) allocate).clear();
                                    if (remaining < 8192) {
                                        ((Buffer) allocate).limit(remaining);
                                    }
                                    CoderResult decode = charsetDecoder.decode(byteBuffer, allocate, false);
                                    ((Buffer) allocate).flip();
                                    decoded += allocate.remaining();
                                    sb.append(allocate);
                                    if (decode.isMalformed() || decode.isUnmappable()) {
                                        uc.a_2.e(decode);
                                    }
                                    // an underflow with bytes left over needs a bigger chunk next time
                                    if (decode.isUnderflow() && byteBuffer.hasRemaining()) {
                                        attempts++;
                                    } else {
                                        attempts = 1;
                                    }
                                    // The decoder must not move the view's limit; the view's
                                    // position, the bytes consumed, is then passed to chunk.e.
                                    if (byteBuffer.limit() != size) {
                                        throw new IllegalStateException("Buffer's limit change is not allowed");
                                    }
                                    chunk.e(byteBuffer.position());
                                    minSize = attempts;
                                } catch (Throwable th) {
                                    int currentWritePosition = chunk.b.e;
                                    throw th;
                                }
                            }
                            m3_2 updated = chunk.b;
                            size = updated.e - updated.d;
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    xc.a_2 next;
                    try {
                        // An exhausted chunk is exchanged through xc.c_2.d. A chunk that still
                        // holds minSize bytes, and whose c minus b.c is at least 8, is kept.
                        // Otherwise it is released with xc.c_2.b and a new one is requested with
                        // c(input, minSize).
                        if (size == 0) {
                            next = xc.c_2.d(input, chunk);
                        } else if (size >= minSize && chunk.c - chunk.b.c >= 8) {
                            next = chunk;
                        } else {
                            xc.c_2.b(input, chunk);
                            next = xc.c_2.c(input, minSize);
                        }
                    } catch (Throwable th) {
                        failure = th;
                        releaseOnError = false;
                        break failed;
                    }
                    // A null next means the input is used up. A next chunk with minSize 0 means
                    // max was reached, so that chunk is released before leaving.
                    if (next != null) {
                        chunk = next;
                        if (minSize > 0) {
                            continue;
                        }
                        releaseChunk = true;
                    }
                    if (releaseChunk) {
                        xc.c_2.b(input, chunk);
                    }
                    copied = decoded;
                    break;
                }
                if (releaseOnError) {
                    xc.c_2.b(input, chunk);
                }
                throw rethrow(failure);
            }
        }
        CoderResult decode2;
        // Final flush: decoding uc.a_2.b with endOfInput set to true makes the decoder emit or
        // report what it still holds. It repeats while the char buffer overflows and stops when
        // max is reached.
        do {
            ((Buffer) allocate).clear();
            int remaining = max - copied;
            if (remaining == 0) {
                break;
            }
            if (remaining < 8192) {
                ((Buffer) allocate).limit(remaining);
            }
            decode2 = charsetDecoder.decode(uc.a_2.b, allocate, true);
            ((Buffer) allocate).flip();
            copied += allocate.remaining();
            sb.append(allocate);
            if (decode2.isUnmappable() || decode2.isMalformed()) {
                uc.a_2.e(decode2);
            }
        } while (decode2.isOverflow());
        String sb2 = sb.toString();
        p_2.i(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    /**
     * Uses the identity hash so the text does not depend on an overridden hashCode.
     */
    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * The cast to the type variable is erased, so any Throwable, checked ones included, is thrown
     * without a declaration. The method never returns; its RuntimeException return type lets
     * callers write throw rethrow(th), so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static final void skipBytes(wc.p_2 packet, int i) {
        p_2.j(packet, "<this>");
        p_2.j(packet, "<this>");
        long l0 = packet.l0((long) i);
        // l0 reports how many bytes were dropped; dropping fewer than requested, say 4 of 10,
        // raises the exception.
        if (l0 != ((long) i)) {
            throw new IllegalStateException("Only " + l0 + " bytes were discarded of " + i + " requested");
        }
    }

    /**
     * Encodes the range into a new builder from t_2.a(0) and returns its z() result; on failure
     * the builder is closed before the error propagates.
     */
    public static final wc.j_2 encodeToBuffer(CharsetEncoder charsetEncoder, CharSequence charSequence, int fromIndex, int toIndex) {
        p_2.j(charsetEncoder, "<this>");
        p_2.j(charSequence, "input");
        wc.h_2 builder = t_2.a(0);
        try {
            encodeAll(charsetEncoder, builder, charSequence, fromIndex, toIndex);
            return builder.z();
        } catch (Throwable th) {
            builder.close();
            throw th;
        }
    }

    /**
     * Returns the number of bytes written, counted as the drop in a chunk's free space (c minus
     * e). With 100 bytes free before a pass and 90 after, the pass adds 10. An empty or reversed
     * range returns 0 and never touches output. A pass that consumes no characters requests the
     * next chunk with 8 instead of 1.
     */
    public static final int encodeAll(CharsetEncoder charsetEncoder, s_2 output, CharSequence charSequence, int fromIndex, int toIndex) {
        if (fromIndex >= toIndex) {
            return 0;
        }
        xc.a_2 chunk = xc.c_2.e(output, 1, null);
        int written = 0;
        try {
            while (true) {
                m3_2 before = chunk.b;
                int freeBefore = before.c - before.e;
                int consumed = uc.a_2.b(charsetEncoder, charSequence, fromIndex, toIndex, chunk);
                // A negative count would move fromIndex backwards, so it is rejected.
                if (consumed < 0) {
                    throw new IllegalStateException("Check failed.");
                }
                fromIndex += consumed;
                m3_2 after = chunk.b;
                written += freeBefore - (after.c - after.e);
                int requested;
                if (fromIndex >= toIndex) {
                    requested = 0;
                } else if (consumed == 0) {
                    requested = 8;
                } else {
                    requested = 1;
                }
                if (requested <= 0) {
                    break;
                }
                chunk = xc.c_2.e(output, requested, chunk);
            }
        } finally {
            // The last chunk is passed to xc.c_2.a even when encoding fails.
            xc.c_2.a(output, chunk);
        }
        // flush whatever the encoder still holds
        xc.a_2 tail = xc.c_2.e(output, 1, null);
        int attempts = 1;
        int flushed = 0;
        try {
            while (true) {
                m3_2 before = tail.b;
                int freeBefore = before.c - before.e;
                // uc.a_2.a returns true once flushing is finished, which zeroes attempts and ends
                // the loop; otherwise another chunk is fetched. Flushed bytes are counted in the
                // same way, so 10 encoded plus 2 flushed returns 12.
                if (uc.a_2.a(charsetEncoder, tail)) {
                    attempts = 0;
                } else {
                    attempts++;
                }
                m3_2 after = tail.b;
                flushed += freeBefore - (after.c - after.e);
                if (attempts <= 0) {
                    break;
                }
                tail = xc.c_2.e(output, 1, tail);
            }
        } finally {
            xc.c_2.a(output, tail);
        }
        return written + flushed;
    }

    /**
     * Wraps the two selectors in an hc.f_2, in the same way that anyOf uses hc.j_2.
     */
    public static final hc.d_2 allOf(hc.d_2 first, hc.d_2 second) {
        return new hc.f_2(s7.a_2.u(new hc.d_2[]{first, second}));
    }
}
