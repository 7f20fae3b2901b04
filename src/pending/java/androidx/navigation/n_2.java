/*
 * Packs several unrelated behaviours into one class behind three untyped slots, first, second and
 * third, whose runtime types depend on the member using them. The constructor fills them with a
 * zzbts, a zzbtr and a zzbsn. The a and b setters put a Context and a zzbqm into second and third.
 * transcode reads a BitmapPool and two ResourceTranscoders, and dispatchResult reads a zzelx and a
 * zzezm. Every access casts, so a slot holding another type makes that member throw
 * ClassCastException; the logging calls funnel into logWithLevel with a fixed level per method.
 */
package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.x0_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzz;
import com.google.android.gms.internal.ads.zzaho;
import com.google.android.gms.internal.ads.zzalj;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzapo;
import com.google.android.gms.internal.ads.zzapp;
import com.google.android.gms.internal.ads.zzath;
import com.google.android.gms.internal.ads.zzave;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbjd;
import com.google.android.gms.internal.ads.zzbjl;
import com.google.android.gms.internal.ads.zzbqm;
import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzbtr;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbvm;
import com.google.android.gms.internal.ads.zzbvx;
import com.google.android.gms.internal.ads.zzbwf;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzbxy;
import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzcgy;
import com.google.android.gms.internal.ads.zzcml;
import com.google.android.gms.internal.ads.zzcqu;
import com.google.android.gms.internal.ads.zzcup;
import com.google.android.gms.internal.ads.zzcvh;
import com.google.android.gms.internal.ads.zzcwe;
import com.google.android.gms.internal.ads.zzcxg;
import com.google.android.gms.internal.ads.zzcyl;
import com.google.android.gms.internal.ads.zzcz;
import com.google.android.gms.internal.ads.zzda;
import com.google.android.gms.internal.ads.zzdao;
import com.google.android.gms.internal.ads.zzdav;
import com.google.android.gms.internal.ads.zzdfm;
import com.google.android.gms.internal.ads.zzdgj;
import com.google.android.gms.internal.ads.zzdji;
import com.google.android.gms.internal.ads.zzdkf;
import com.google.android.gms.internal.ads.zzdlb;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.ads.zzdsb;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzdwq;
import com.google.android.gms.internal.ads.zzdwr;
import com.google.android.gms.internal.ads.zzedq;
import com.google.android.gms.internal.ads.zzeds;
import com.google.android.gms.internal.ads.zzeli;
import com.google.android.gms.internal.ads.zzelx;
import com.google.android.gms.internal.ads.zzemf;
import com.google.android.gms.internal.ads.zzevf;
import com.google.android.gms.internal.ads.zzewj;
import com.google.android.gms.internal.ads.zzeyc;
import com.google.android.gms.internal.ads.zzezc;
import com.google.android.gms.internal.ads.zzezm;
import com.google.android.gms.internal.ads.zzfbh;
import com.google.android.gms.internal.ads.zzfbm;
import com.google.android.gms.internal.ads.zzfbt;
import com.google.android.gms.internal.ads.zzfdw;
import com.google.android.gms.internal.ads.zzffu;
import com.google.android.gms.internal.ads.zzfrz;
import com.google.android.gms.internal.ads.zzgli;

import adtasks.DatabaseTask;
import adtasks.ErrorNotifyTask;
import adtasks.ErrorTask;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.zip.ZipException;

import adsupport.AdCallbackWrapper;
import adsupport.AppOpenAdConfig;
import adsupport.ContextComponent;
import adsupport.DelayedLoadTask;
import adsupport.FailureCallback;
import adsupport.FailureTask;
import adsupport.InterstitialTask;
import adsupport.NotifyTask;
import adsupport.RewardedAdConfig;
import adsupport.SignalComponent;

import animatable.AnimatableValue;
import archive.ByteBufferChannel;
import archive.ZipArchive;
import bitmapres.BitmapResource;
import checks.Checks;
import diagnostics.EventLogger;
import drawable.AnimatedDrawable;
import engine.ParameterChecks;
import engine.Resource;
import flatbuffer.Table;
import httpclient.RequestFactory;
import httpresponse.HttpResponse;
import imaging.ImageLoader;
import logapi.Logger;
import logapi.Marker;
import logevent.LoggingEvent;
import logging.SdkLogger;
import app.logging.DelegatingLogger;
import memory.CacheKey;
import memory.MemoryCache;
import memory.StrongMemoryCache;
import memory.WeakMemoryCache;
import metadata.ModelMetadata;
import network.GetRequest;
import options.Options;
import pool.BitmapPool;
import refcount.ReferenceCounter;
import settings.SettingsRequest;
import shape.ShapeEntry;
import tflite.BufferEntry;
import tflite.MetadataEntry;
import tflite.Model;
import tflite.SubGraph;
import transcode.ResourceTranscoder;
import value.ValuePair;

import org.json.JSONObject;

import crashcommon.BoundedKeyMap;
import crashcommon.InstallationIdProvider;

// Behaviour of most members depends on kind, which each constructor sets.
public class n_2 implements ResourceTranscoder, zzbsm, MediationAdLoadCallback, zzalj, zzdwq, zzf, zzfdw, zzfrz, Logger {
    /**
     * Tag for the role an instance plays; the constructor below sets it to 9.
     */
    public int kind;
    /**
     * Untyped slots that each member casts to the type it expects, so what they hold depends on
     * which members an instance is used with.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Hands a result to first and notifies third's listener while holding third's monitor, so the
     * d and b read from it stay consistent across the several reads below.
     */
    private final void dispatchResult(Object obj) {
        // The cast throws ClassCastException for any argument that is not a zzdrw, before the lock
        // is taken; a null argument passes the cast but fails at the field write below.
        zzcxg ad = (zzdrw) obj;
        synchronized ((zzezm) third) {
            // Copies third's current d into the result before first.zzb receives it, so the
            // receiver gets the result already carrying that value.
            ad.g.a.a.e = ((zzezm) third).d;
            ((zzelx) first).zzb(ad);
            Executor executor = ((zzezm) third).b;
            zzezc listener = ((zzezm) third).d;
            // A null d fails here with NullPointerException on the calling thread before anything
            // is queued, although the result and first have already been updated by then.
            Objects.requireNonNull(listener);
            // Queues a NotifyTask on executor b, and z() is then also called directly on the same
            // listener, so it gets both a queued call and an immediate one.
            executor.execute(new NotifyTask(listener));
            ((zzezm) third).d.z();
        }
    }

    /**
     * Stores the arguments in order into first, second and third without null checks.
     */
    public n_2(zzbts request, zzbtr callback, zzbsn listener) {
        this.kind = 9;
        this.first = request;
        this.second = callback;
        this.third = listener;
    }

    @Override
    public zzdwq a(Context context) {
        // Null throws NullPointerException and leaves second as it was; returning this lets calls
        // chain, as in a(context).b(config).
        Objects.requireNonNull(context);
        this.second = context;
        return this;
    }

    @Override
    public zzdwq b(zzbqm config) {
        // Same pattern as a, but writes the config into third, replacing whatever the constructor
        // stored there.
        Objects.requireNonNull(config);
        this.third = config;
        return this;
    }

    @Override
    public void info(String resourceClass) {
        // Passes level 3 with the message as the third argument and null for the second and
        // fourth.
        logWithLevel(3, null, resourceClass, null);
    }

    @Override
    public void warn(String resourceClass) {
        // Same call shape as info, but with level 2.
        logWithLevel(2, null, resourceClass, null);
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
        // The concrete class of the drawable picks the path, and a BitmapDrawable is checked
        // first.
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            // Wraps the bitmap in a BitmapResource backed by the pool in first, then lets the
            // transcoder in second produce the byte array.
            return ((ResourceTranscoder) second).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) first), options);
        }
        if (drawable instanceof AnimatedDrawable) {
            // Passes the original resource on unchanged to the transcoder in third instead of
            // wrapping it again.
            return ((ResourceTranscoder) third).transcode(resource, options);
        }
        // Any other drawable, such as a ColorDrawable, yields null rather than an exception, so
        // callers must be ready for a null result.
        return null;
    }

    public aa_headers_placeholder_guard dummy;
}
