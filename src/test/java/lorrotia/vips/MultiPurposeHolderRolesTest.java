/*
 * Covers further roles of MultiPurposeHolder, each chosen by the constructor it is built with. The
 * roles are an instance creator, a media codec factory, a transport listener, producer and
 * callback adapters, an activity tracker, a pending-task list, a saved-state registry, an
 * audio-noisy receiver, a request tracker and client release. Most checks read the fields primary,
 * secondary and paused, whose meaning changes with the role. The static helpers build
 * parameterized types, construct through the creator, and pull the message from an expected
 * RuntimeException.
 */
package lorrotia.vips;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.*;
import android.os.*;
import androidx.lifecycle.*;
import app.holder.*;
import com.google.android.gms.internal.ads.*;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import registry.StateRegistry;
import request.TrackedRequest;
import rpc.RpcStatus;
import session.*;
import shared.SharedComponent;
import state.*;
import stream.StreamLink;
import tasks.TaskTarget;
import token.TypeRef;
import transport.*;

public class MultiPurposeHolderRolesTest extends RoboBase {
    /**
     * Returns the message so each check can match only part of it.
     */
    static String err(ThrowingRunnable r) { return assertThrows(RuntimeException.class, r).getMessage(); }

    /**
     * Builds the holder's instance creator for t and constructs one object from it.
     */
    static Object make(MultiPurposeHolder h, Type t) { return h.createInstanceCreator(new TypeRef<>(t)).construct(); }

    static Type p(Class c, Type... a) { return TypeToken.getParameterized(c, a).getType(); }

    @Test
    public void jsonInstanceCreator() {
        var h = new MultiPurposeHolder(new HashMap(), false, null);
        // The array holds pairs of requested type and expected class. An interface or raw type
        // must still yield a concrete object; for example, Queue gives ArrayDeque, a Map keyed by
        // String gives LinkedTreeMap, and a Map keyed by Byte gives LinkedHashMap.
        Object[] cases = {p(EnumSet.class, TimeUnit.class), EnumSet.class, p(EnumMap.class, TimeUnit.class, Byte.class), EnumMap.class,
                LinkedList.class, LinkedList.class, SortedSet.class, TreeSet.class, Set.class, LinkedHashSet.class,
                Queue.class, ArrayDeque.class, List.class, ArrayList.class, ConcurrentNavigableMap.class, ConcurrentSkipListMap.class,
                ConcurrentMap.class, ConcurrentHashMap.class, SortedMap.class, TreeMap.class,
                p(Map.class, Byte.class, Byte.class), LinkedHashMap.class, p(Map.class, String.class, Byte.class), LinkedTreeMap.class};
        for (int i = 0; i < cases.length; i += 2)
            assertTrue(((Class) cases[i + 1]).isInstance(make(h, (Type) cases[i])));
        // An interface, an abstract class and a class with no usable constructor each fail with a
        // distinct message.
        assertTrue(err(() -> make(h, Runnable.class)).startsWith("Interfaces can't"));
        assertTrue(err(() -> make(h, Number.class)).contains("r8-abstract-class"));
        assertTrue(err(() -> make(h, Byte.class)).endsWith("JDK Unsafe may fix this problem."));
        // A holder built with true can still create a Byte where one built with false cannot.
        assertTrue(make(new MultiPurposeHolder(new HashMap(), true, null), Byte.class) instanceof Byte);
    }

    @Test
    public void codecCreation() throws Exception {
        var video = new CodecConfiguration("c", MediaFormat.createVideoFormat("video/avc", 64, 64), null, null);
        // The paused flag and the MIME type pick the delegate. With paused as constructed, video
        // got a SharedComponent; after paused was set false, it got an AsyncCodecDelegate;
        // audio/raw with paused true still got an async delegate.
        var h = new MultiPurposeHolder(2);
        var sync = h.createCodec(video);
        h.paused = false;
        var async = h.createCodec(video);
        h.paused = true;
        // The configuration object is shared, so changing its MIME type affects only codecs
        // created after this line.
        video.format.mimeType = "audio/raw";
        var audio = h.createCodec(video);
        assertTrue(sync.delegate instanceof SharedComponent && audio.delegate instanceof AsyncCodecDelegate
                && async.delegate instanceof AsyncCodecDelegate);
        // The async codec's callbacks run on its own looper, which must be idled before input
        // buffers appear.
        shadowOf(async.callbackThread.getLooper()).idle();
        assertFalse(async.inputBuffers.isEmpty());
        for (var a : List.of(sync, audio, async)) a.release();
        // With no media format, creation fails, and every thread named from id 9 must still end
        // within five seconds.
        video.mediaFormat = null;
        assertThrows(Exception.class, () -> new MultiPurposeHolder(9).createCodec(video));
        for (var t : Thread.getAllStackTraces().keySet())
            if (t.getName().startsWith("Codec:9")) { t.join(5000); assertFalse(t.isAlive()); }
    }

    @Test
    public void transportListener() {
        var sc = new Subchannel();
        var t = new TracedTransport(7);
        sc.channelRegistry.transports.put(7L, t);
        var h = new MultiPurposeHolder(t, sc, false, 0);
        // onTerminated before a shutdown is rejected.
        assertTrue(err(h::onTerminated).startsWith("transportShutdown() must"));
        // Each call becomes an event on the subchannel: READY, then transport 7 marked in use,
        // then the shutdown status, then the in-use mark undone before TERMINATED, after which
        // transport 7 is gone from the registry.
        h.onReady();
        h.onShutdownRequested(true);
        h.onShutdown(new RpcStatus("UNAVAILABLE", null));
        h.onTerminated();
        assertEquals(List.of("READY", "IN_USE Transport<7>", "SHUTDOWN UNAVAILABLE", "NOT_IN_USE Transport<7>", "TERMINATED"), sc.events);
        assertTrue(sc.channelRegistry.transports.isEmpty());
    }

    @Test
    public void producerSessionAndFutureCallbacks() {
        var q = new ArrayDeque<>(List.of(1));
        var prod = new MultiPurposeHolder((Runnable) q::pop, new StreamLink(new StreamLink(null, q), null), false, 0);
        // q holds one element, so a second pop would throw; both next() calls return null without
        // that happening.
        assertNull(prod.next());
        assertNull(prod.next());
        var req = new SessionRequest();
        var res = new SessionResult();
        // On success, the result and a true flag reach the request's relay.
        new MultiPurposeHolder(new SessionHost(new SessionWorker(new Handler(Looper.myLooper()))), req, true).onSuccess(res);
        assertTrue(req.relay.result == res && req.relay.flag);
        var w = new wt();
        st failed = new st(), done = new st();
        var e = new Exception();
        var first = new MultiPurposeHolder(w, failed, false, 0);
        // Only the first of K(e) and K(null) counts: failed keeps e, is not marked successful, and
        // is finished once.
        first.K(e);
        first.K(null);
        assertTrue(failed.error == e && !failed.success && w.finished.equals(List.of(failed)));
        new MultiPurposeHolder(w, done, true, 0).i(null);
        // After the success through i(null), w.finished is empty and w.reported holds failed, then
        // done.
        assertTrue(done.success && w.finished.isEmpty() && w.reported.equals(List.of(failed, done)));
    }

    @Test
    public void activityTracking() {
        var h = new MultiPurposeHolder(6, (byte) 0);
        var heard = new ArrayList<Activity>();
        u5_2 listener = heard::add;
        h.addListener(listener);
        var a = Robolectric.buildActivity(Activity.class).setup().get();
        h.initialize(a);
        // Initializing twice with the same activity is accepted; afterwards secondary is a t5_2
        // whose K is 300000.
        h.initialize(a);
        assertTrue(h.getActivity() == a && h.getApplication() == app && ((t5_2) h.secondary).K == 300000L);
        var b = Robolectric.buildActivity(Activity.class).setup().get();
        h.removeListener(listener);
        Robolectric.buildActivity(Activity.class).setup();
        // a was set up before initialize, and the third activity comes after removeListener, so
        // only b is heard.
        assertEquals(List.of(b), heard);
    }

    @Test
    public void pendingTasksAndFuture() {
        var h = new MultiPurposeHolder(3, (byte) 0);
        var target = new TaskTarget();
        var ran = new ArrayList<String>();
        // Draining an empty list does nothing.
        h.drainPending(target);
        h.addPending(x -> {
            h.addPending(y -> ran.add(y == target ? "b" : "?"));
            // This nested drain does not run the newly added task at once. It runs after the outer
            // task ends, so a comes before b, and it gets the same target.
            h.drainPending(target);
            ran.add("a");
        });
        h.drainPending(target);
        assertEquals(List.of("a", "b"), ran);
        // setScheduledFuture writes secondary only while paused is not true; with paused true the
        // old value stays.
        h.setScheduledFuture(null);
        assertNull(h.secondary);
        h.paused = true;
        h.secondary = ran;
        h.setScheduledFuture(null);
        assertSame(ran, h.secondary);
    }

    @Test
    public void savedState() {
        // Saved state is stored as a bundle under this key inside the outer bundle.
        var key = "androidx.lifecycle.BundlableSavedStateRegistry.key";
        var life = new LifecycleRegistry(() -> null);
        var h = new MultiPurposeHolder((StateOwner) () -> life);
        Bundle in = new Bundle(), old = new Bundle(), fresh = new Bundle(), out = new Bundle();
        in.putBundle("old", old);
        in.putBundle("p", old);
        out.putBundle(key, in);
        h.restoreState(out);
        // After one restore, a second restore fails, and so does attaching again.
        assertTrue(err(() -> h.restoreState(null)).endsWith("already restored."));
        assertTrue(err(h::initSavedState).endsWith("already attached."));
        ((StateRegistry) h.secondary).providers.put("p", (StateProvider) () -> fresh);
        h.saveState(out = new Bundle());
        // Saving keeps the restored entry old but replaces p with the live provider's bundle, so a
        // registered provider wins over restored data under the same key.
        assertTrue(out.getBundle(key).getBundle("old") == old && out.getBundle(key).getBundle("p") == fresh);
        var h2 = new MultiPurposeHolder((StateOwner) () -> life);
        h2.initSavedState();
        life.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Restoring is refused once the lifecycle is STARTED; a new holder on that started
        // lifecycle fails earlier, with a different message.
        assertTrue(err(() -> h2.restoreState(null)).endsWith("owner is STARTED"));
        assertTrue(err(() -> new MultiPurposeHolder((StateOwner) () -> life).restoreState(null)).startsWith("Restarter must"));
    }

    @Test
    public void noisyReceiver() throws Exception {
        int[] n = {0};
        var h = new MultiPurposeHolder(app, new Handler(Looper.myLooper()), () -> n[0]++);
        var i = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Unregistering while not registered and registering twice are both harmless; one
        // broadcast then reaches the callback once.
        h.setReceiverRegistered(false);
        h.setReceiverRegistered(true);
        h.setReceiverRegistered(true);
        app.sendBroadcast(i);
        await(() -> n[0] == 1);
        h.setReceiverRegistered(false);
        app.sendBroadcast(i);
        // n must still be 1 after unregistering. The condition already holds, so await returns
        // after its first idle.
        await(() -> n[0] == 1);
    }

    @Test
    public void requestTracking() {
        var h = new MultiPurposeHolder(12, (byte) 0);
        Set<TrackedRequest> set = (Set) h.primary;
        TrackedRequest done = new TrackedRequest(), cleared = new TrackedRequest(), open = new TrackedRequest(), parked = new TrackedRequest();
        done.complete = cleared.cleared = true;
        set.addAll(List.of(done, cleared, open));
        // restartRequests skips complete and cleared requests and starts the rest.
        h.restartRequests();
        assertTrue(done.complete && !cleared.running && open.running);
        open.complete = h.paused = true;
        set.add(parked);
        h.restartRequests();
        // While paused, unfinished requests are cleared and parked in secondary instead of being
        // started; open is complete by now, so only parked is held.
        assertTrue(parked.cleared && !parked.running && h.secondary.equals(List.of(parked)));
        // numRequests counts every tracked request, complete ones included.
        assertTrue(h.toString().endsWith("{numRequests=4, isPaused=true}"));
        // A null request counts as removed; one that is not tracked does not.
        assertTrue(h.clearAndRemove(null) && !h.clearAndRemove(new TrackedRequest()));
        assertTrue(h.clearAndRemove(parked) && !set.contains(parked) && h.secondary.equals(List.of()));
    }

    @Test
    public void releaseClient() {
        var client = new R5_2();
        var h = new MultiPurposeHolder(client, this, false, 0);
        MultiPurposeHolder.releaseClient(h);
        MultiPurposeHolder.releaseClient(h);
        // The second release finds primary already null and leaves the client released.
        assertTrue(client.released && h.primary == null);
    }
}
