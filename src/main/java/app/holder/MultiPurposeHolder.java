/*
 * Holds two untyped slots, primary and secondary, plus a boolean flag, and the int mode chosen by
 * the constructor decides which role an instance plays and how each method casts those slots. The
 * roles include a media codec factory backed by two thread suppliers, a lookup that picks how
 * JSON-bound objects are constructed, a saved-state registry controller, a request tracker, a
 * transport listener that hands work to a subchannel's executor, a lock-guarded pending-task
 * queue, a noisy-audio receiver toggle, and app helpers that build multipart forms, start
 * downloads and show ads. The flag is reused per role: as a run-once latch, a drain-in-progress
 * marker, a registered marker or an option switch. No method checks the mode, so calling a method
 * that doesn't match the constructor used fails with a ClassCastException or works on the wrong
 * data.
 */
package app.holder;

import support.ThrowingConstructor;

import adclient.AdError;
import adclient.ClientSettings;
import adclient.ContentCallbackWrapper;
import adclient.RemoteAdHandle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.savedstate.Recreator;

import lorrotia.vips.R;
import lorrotia.vips.activity.DownloadService;

import com.google.android.gms.internal.ads.F9_2;
import com.google.android.gms.internal.ads.Pz;
import com.google.android.gms.internal.ads.R5_2;
import com.google.android.gms.internal.ads.Rx;
import com.google.android.gms.internal.ads.e7_2;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.t5_2;
import com.google.android.gms.internal.ads.u5_2;
import com.google.android.gms.internal.ads.wt;
import com.google.android.gms.internal.ads.yc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import adutil.AdExecutors;
import adutil.AdLog;
import audio.NoisyListener;
import audio.NoisyReceiver;
import banner.AdRequest;
import banner.AdSize;
import banner.AdView;
import banner.BaseAdView;
import base.ValueSupplier;
import check.Checks;
import collection.SafeMap;
import collection.SafeMapIterator;
import config.AdConfig;
import consent.ConsentInfo;
import core.DownloadRegistry;
import core.InterstitialCallback;
import core.RewardedCallback;
import creators.ReflectiveCreator;
import dispatch.ResultDispatcher;
import factories.ContainerFactory;
import form.MultipartBuilder;
import handlers.RewardHandler;
import helpers.Snapshots;
import http.MultipartBody;
import init.InitTask;
import interstitial.InterstitialAd;
import json.EnumConstructor;
import json.JsonSupport;
import json.ObjectConstructor;
import jsontree.Mapper;
import jsontree.MapperBuilder;
import jsontree.TreeObject;
import keyed.KeyedFactory;
import lang.Strings;
import listener.ResultListener;
import listeners.InterstitialListener;
import media.MediaKinds;
import model.StreamDetails;
import preconditions.Preconditions;
import queues.QueueFactory;
import reflect.ReflectionUtil;
import registry.StateRegistry;
import registry.StateRegistryObserver;
import request.Request;
import request.TrackedRequest;
import results.ResultRelay;
import reward.RewardCallback;
import rpc.ChannelLogger;
import rpc.Identifiable;
import rpc.RpcStatus;
import rpc.SerialExecutor;
import service.ServiceClient;
import session.SessionHost;
import session.SessionRequest;
import session.SessionResult;
import session.SessionWorker;
import shared.SharedComponent;
import state.StateOwner;
import state.StateProvider;
import stream.StreamLink;
import strings.Builders;
import tasks.PendingTask;
import tasks.TaskTarget;
import text.TextJoiner;
import token.TypeRef;
import tracking.Tracker;
import transport.ClientTransport;
import transport.InUseTask;
import transport.ListenerTask;
import transport.MessageProducer;
import transport.ShutdownTask;
import transport.Subchannel;
import transport.TracedTransport;
import transport.TransportListener;
import util.Platform;
import util.Tracing;

// One class with many roles; the mode set by the constructor decides which fields and methods are in use.
public class MultiPurposeHolder
		implements CodecAdapterFactory,
		Rx,
		TransportListener,
		MessageProducer,
		ResultListener {
	/**
	 * Fixed at construction; only toString reads it, for modes 12 and 13.
	 */
	public final int mode;
	public Object primary;
	/**
	 * Meaning depends on the role: it is a once-only latch for initialize and the report methods,
	 * a drain-in-progress marker for drainPending, the registered state for setReceiverRegistered,
	 * and the unsafe-allocation switch for createInstanceCreator.
	 */
	public boolean paused;
	public Object secondary;
	/**
	 * Codec-factory setup for createCodec: primary supplies the HandlerThread given to
	 * CodecAdapter and secondary the one given to AsyncCodecDelegate. The flag starts true, which
	 * makes the alternative delegate path possible for video.
	 */
	public MultiPurposeHolder(int trackType) {
		this.mode = 0;
		ThreadSupplier callbackThreads = new ThreadSupplier(trackType, 0);
		ThreadSupplier queueingThreads = new ThreadSupplier(trackType, 1);
		this.primary = callbackThreads;
		this.secondary = queueingThreads;
		this.paused = true;
	}
	/**
	 * The byte parameter only tells this overload apart from others. Mode 8 leaves primary null,
	 * and mode 18 leaves every slot at its default.
	 */
	public MultiPurposeHolder(int mode, byte marker) {
		this.mode = mode;
		switch (mode) {
			case 6: {
				// Mode 6 uses primary as a lock object; secondary stays null until addListener or
				// initialize creates the t5_2 on demand.
				this.primary = new Object();
				this.secondary = null;
				this.paused = false;
				return;
			}
			case 8: {
				this.secondary = AdExecutors.background;
				return;
			}
			case 11: {
				this.primary = new ArrayList<>();
				this.secondary = Pz.b;
				this.paused = false;
				return;
			}
			case 12: {
				// Mode 12 tracks requests: a weak-keyed set in primary, so the set itself does not
				// keep requests from being collected, and a strong list of pending requests in
				// secondary.
				this.primary = Collections.newSetFromMap(new WeakHashMap<>());
				this.secondary = new ArrayList<>();
				return;
			}
			case 18: {
				return;
			}
			default: {
				this.primary = new Object();
				return;
			}
		}
	}
	/**
	 * Session relay role: onSuccess reads the host from secondary and the request from primary,
	 * and passes the flag on to ResultRelay.
	 */
	public MultiPurposeHolder(SessionHost host, SessionRequest request, boolean flag) {
		this.mode = 19;
		this.secondary = host;
		this.primary = request;
		this.paused = flag;
	}
	/**
	 * Saved-state role. The flag stays false until initSavedState attaches the registry, which
	 * lets restoreState attach on demand.
	 */
	public MultiPurposeHolder(StateOwner owner) {
		this.mode = 4;
		this.primary = owner;
		this.secondary = new StateRegistry();
	}
	/**
	 * Mode 8 submits an InitTask with this holder and the context before the constructor returns.
	 * Any other mode except 7 stores the context in primary for the app helpers below.
	 */
	public MultiPurposeHolder(Context context, int mode) {
		this.mode = mode;
		switch (mode) {
			case 7: {
				this.secondary = new Object();
				return;
			}
			case 8: {
				Executor executor = AdExecutors.background;
				this.secondary = executor;
				executor.execute(new InitTask(this, 11, context));
				return;
			}
			default: {
				this.paused = false;
				this.primary = context;
				return;
			}
		}
	}
	/**
	 * Stores the application context rather than the one passed in, so register and unregister in
	 * setReceiverRegistered always use the same long-lived context.
	 */
	public MultiPurposeHolder(Context context, Handler handler, NoisyListener listener) {
		this.mode = 17;
		this.primary = context.getApplicationContext();
		this.secondary = new NoisyReceiver(this, handler, listener);
	}
	public MultiPurposeHolder(Object primary) {
		this.mode = 16;
		this.primary = primary;
	}
	public MultiPurposeHolder(Object primary, int mode, Object secondary) {
		this.mode = mode;
		this.paused = false;
		this.primary = primary;
		this.secondary = secondary;
	}
	public MultiPurposeHolder(Object secondary, Object primary, int mode, boolean marker) {
		this.mode = mode;
		this.secondary = secondary;
		this.paused = false;
		this.primary = primary;
	}
	public MultiPurposeHolder(Object primary, Object secondary, boolean paused, int mode) {
		this.mode = mode;
		this.primary = primary;
		this.secondary = secondary;
		this.paused = paused;
	}
	/**
	 * Constructor-lookup role for createInstanceCreator: primary maps types to registered
	 * creators, the flag allows unsafe allocation, and secondary holds the access filters.
	 */
	public MultiPurposeHolder(Map map, boolean allowUnsafe, List list) {
		this.mode = 13;
		this.primary = map;
		this.paused = allowUnsafe;
		this.secondary = list;
	}
	public MultiPurposeHolder(Tracker tracker) {
		this.mode = 1;
		this.primary = tracker;
		this.secondary = new ContainerFactory(17);
	}
	/**
	 * Locks on secondary and clears primary after release, so a second call finds null and does
	 * nothing. flushPendingCommands pushes any queued binder reference changes out right away.
	 */
	public static void releaseClient(MultiPurposeHolder holder) {
		synchronized (holder.secondary) {
			ServiceClient client = (R5_2) holder.primary;
			if (client != null) {
				client.release();
				holder.primary = null;
				Binder.flushPendingCommands();
			}
		}
	}
	/**
	 * Returns null for a concrete class, and createInstanceCreator only uses the message when one
	 * is returned. Interfaces are tested first because the interface modifier set also includes
	 * ABSTRACT.
	 */
	public static String describeInstantiationFailure(Class cls) {
		int modifiers = cls.getModifiers();
		if (Modifier.isInterface(modifiers)) {
			return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
		}
		if (Modifier.isAbstract(modifiers)) {
			return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: "
					+ cls.getName() + "\nSee " + JsonSupport.troubleshootingLink("r8-abstract-class");
		}
		return null;
	}
	/**
	 * Fields go in the order username, password, action; actionFormWithField adds one caller-named
	 * field after these.
	 */
	public static MultipartBody actionForm(String action, String username, String password) {
		MultipartBuilder form = new MultipartBuilder(2);
		form.setType(MultipartBody.FORM);
		form.addPart("username", username);
		form.addPart("password", password);
		form.addPart("action", action);
		return form.build();
	}
	public static MultipartBody actionFormWithField(String action, String key, String value, String username, String password) {
		MultipartBuilder form = new MultipartBuilder(2);
		form.setType(MultipartBody.FORM);
		form.addPart("username", username);
		form.addPart("password", password);
		form.addPart("action", action);
		form.addPart(key, value);
		return form.build();
	}
	public static MultipartBody loginForm(String username, String password) {
		MultipartBuilder form = new MultipartBuilder(2);
		form.setType(MultipartBody.FORM);
		form.addPart("username", username);
		form.addPart("password", password);
		return form.build();
	}
	/**
	 * The tracker is created on first use under the primary lock, so listeners added before
	 * initialize are kept.
	 */
	public void addListener(u5_2 listener) {
		synchronized (this.primary) {
			if (this.secondary == null) {
				this.secondary = new t5_2();
			}
			((t5_2) this.secondary).a(listener);
		}
	}
	public void removeListener(u5_2 listener) {
		synchronized (this.primary) {
			t5_2 tracker = (t5_2) this.secondary;
			if (tracker != null) {
				tracker.b(listener);
			}
		}
	}
	/**
	 * Runs its body at most once: the flag is set at the end, and only after the tracker is set
	 * up. When the context is not an Application, it returns before setting the flag, so a later
	 * call with a different context can still succeed.
	 */
	public void initialize(Context context) {
		synchronized (this.primary) {
			if (!this.paused) {
				// getApplicationContext can return null, for example inside some test contexts, so
				// the passed context is used as a fallback.
				Context applicationContext = context.getApplicationContext();
				if (applicationContext == null) {
					applicationContext = context;
				}
				Application application;
				if (applicationContext instanceof Application) {
					application = (Application) applicationContext;
				} else {
					application = null;
				}
				if (application == null) {
					AdLog.error("Can not cast Context to Application");
					return;
				}
				if (this.secondary == null) {
					this.secondary = new t5_2();
				}
				t5_2 tracker = (t5_2) this.secondary;
				if (!tracker.J) {
					application.registerActivityLifecycleCallbacks(tracker);
					if (context instanceof Activity) {
						tracker.c((Activity) context);
					}
					tracker.C = application;
					tracker.K = (Long) ClientSettings.instance.flags.read(e7_2.J0);
					tracker.J = true;
				}
				this.paused = true;
			}
		}
	}
	/**
	 * The deque is created on the first add, which is why drainPending treats a null secondary as
	 * nothing to do.
	 */
	public void addPending(PendingTask task) {
		synchronized (this.primary) {
			if (this.secondary == null) {
				this.secondary = new ArrayDeque<>();
			}
			((ArrayDeque) this.secondary).add(task);
		}
	}
	/**
	 * Synchronizes on this holder, not on primary, so it does not share a lock with the
	 * primary-guarded methods.
	 */
	public synchronized void clearCallback() {
		((md) this.secondary).b(null);
	}
	@Override
	public CodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
		String codecName = configuration.codecInfo.name;
		CodecAdapter adapter = null;
		MediaCodec codec = null;
		try {
			Tracing.begin("createCodec:" + codecName);
			codec = MediaCodec.createByCodecName(codecName);
			int flags = 0;
			CodecDelegate delegate;
			// Synchronous delegate only for video on API 34+ when enabled.
			if (this.paused && Platform.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && MediaKinds.isVideo(configuration.format.mimeType)) {
				delegate = new SharedComponent(codec, MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC);
				flags = MediaCodec.CONFIGURE_FLAG_USE_CRYPTO_ASYNC;
			} else {
				// Default path: an asynchronous delegate running on the thread supplied by
				// secondary.
				delegate = new AsyncCodecDelegate(codec, (HandlerThread) ((ValueSupplier) this.secondary).get());
			}
			adapter = new CodecAdapter(codec, (HandlerThread) ((ValueSupplier) this.primary).get(), delegate);
			Tracing.end();
			CodecAdapter.configure(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, flags);
			return adapter;
		} catch (Exception exception) {
			// On any failure it releases whatever was built: the adapter when it exists, since it
			// owns the codec, or else the bare codec. Then it rethrows.
			if (adapter == null) {
				if (codec != null) {
					codec.release();
				}
			} else {
				adapter.release();
			}
			throw exception;
		}
	}
	/**
	 * Picks a creator in fixed priority: enum containers, then a no-arg constructor, then default
	 * collection or map types, then an error for abstract types, then unsafe allocation or an
	 * error. For example, the interface List has no constructor, so it gets ContainerFactory(14);
	 * Map<Integer, V> gets KeyedFactory(15); a raw Map or Map<String, V> gets QueueFactory(16).
	 */
	public ObjectConstructor createInstanceCreator(TypeRef typeRef) {
		Map map = (Map) this.primary;
		Type type = typeRef.type;
		Checks.check(map.get(type));
		Class rawType = typeRef.rawType;
		Checks.check(map.get(rawType));
		ObjectConstructor containerConstructor = null;
		EnumConstructor enumConstructor;
		// EnumSet matches its subclasses too, while EnumMap must match exactly.
		if (EnumSet.class.isAssignableFrom(rawType)) {
			enumConstructor = new EnumConstructor(type, 0);
		} else if (rawType == EnumMap.class) {
			enumConstructor = new EnumConstructor(type, 1);
		} else {
			enumConstructor = null;
		}
		if (enumConstructor != null) {
			return enumConstructor;
		}
		JsonSupport.checkAccessFilters((List) this.secondary);
		ObjectConstructor defaultConstructor = null;
		// Interfaces also carry the abstract modifier, so they skip the constructor lookup and
		// reach the container defaults.
		if (!Modifier.isAbstract(rawType.getModifiers())) {
			Constructor declaredConstructor;
			try {
				// A null parameter array asks for the constructor with no parameters.
				declaredConstructor = rawType.getDeclaredConstructor(null);
			} catch (NoSuchMethodException exception) {
				declaredConstructor = null;
			}
			if (declaredConstructor != null) {
				String failure;
				// setAccessible can throw, for example when module rules block access. The error
				// is stored in a ThrowingConstructor instead of being thrown during lookup.
				try {
					declaredConstructor.setAccessible(true);
					failure = null;
				} catch (Exception exception) {
					failure = "Failed making constructor '" + ReflectionUtil.describe(declaredConstructor)
							+ "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
							+ exception.getMessage() + ReflectionUtil.troubleshootingSuffix(exception);
				}
				if (failure != null) {
					defaultConstructor = new ThrowingConstructor(16, failure, false);
				} else {
					defaultConstructor = new ReflectiveCreator(declaredConstructor, 17);
				}
			}
		}
		if (defaultConstructor != null) {
			return defaultConstructor;
		}
		// Subtypes are tested before their supertypes, SortedSet before Set and
		// ConcurrentNavigableMap before ConcurrentMap, or the more specific factory would never be
		// picked.
		if (Collection.class.isAssignableFrom(rawType)) {
			if (SortedSet.class.isAssignableFrom(rawType)) {
				containerConstructor = new ContainerFactory(13);
			} else if (Set.class.isAssignableFrom(rawType)) {
				containerConstructor = new KeyedFactory(13);
			} else if (Queue.class.isAssignableFrom(rawType)) {
				containerConstructor = new QueueFactory(14);
			} else {
				containerConstructor = new ContainerFactory(14);
			}
		} else if (Map.class.isAssignableFrom(rawType)) {
			if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
				containerConstructor = new KeyedFactory(14);
			} else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
				containerConstructor = new QueueFactory(15);
			} else if (SortedMap.class.isAssignableFrom(rawType)) {
				containerConstructor = new ContainerFactory(15);
			} else if (type instanceof ParameterizedType
					&& !String.class.isAssignableFrom(new TypeRef<>(((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) {
				// Map whose key type is not a String.
				containerConstructor = new KeyedFactory(15);
			} else {
				containerConstructor = new QueueFactory(16);
			}
		}
		if (containerConstructor != null) {
			return containerConstructor;
		}
		// Reached only by types with no usable no-arg constructor that are neither collections nor
		// maps. Abstract ones stop here with a message.
		String failure = describeInstantiationFailure(rawType);
		if (failure != null) {
			return new ThrowingConstructor(15, failure, false);
		}
		ObjectConstructor unsafeConstructor;
		// The flag here is the allowUnsafe value from the mode 13 constructor.
		if (this.paused) {
			unsafeConstructor = new ReflectiveCreator(rawType, 16);
		} else {
			String message = "Unable to create instance of " + rawType
					+ "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
			// The extra hint is added only when reflection reports no declared constructors at
			// all.
			String fullMessage = rawType.getDeclaredConstructors().length == 0
					? Strings.concat(message, " Or adjust your R8 configuration to keep the no-args constructor of the class.")
					: message;
			unsafeConstructor = new ThrowingConstructor(14, fullMessage, false);
		}
		return unsafeConstructor;
	}
	public synchronized void dispatchAdError(AdError adError) {
		// The first argument passed to go is 3 when the Q4 flag reads true and 1 otherwise.
		int code = (Boolean) ClientSettings.instance.flags.read(e7_2.Q4) ? 3 : 1;
		((md) this.secondary).c(new go(code, adError));
	}
	/**
	 * Lets only one caller drain at a time: a concurrent caller sees the flag set and returns, and
	 * its queued task is picked up by the running loop. Tasks run outside the lock, so others can
	 * keep adding while a task runs.
	 */
	public void drainPending(TaskTarget target) {
		synchronized (this.primary) {
			if (this.secondary == null || this.paused) {
				return;
			}
			this.paused = true;
		}
		while (true) {
			PendingTask task;
			synchronized (this.primary) {
				// The flag is cleared under the same lock that sees the empty deque, so a task
				// added right after that check starts a new drain rather than being left in the
				// deque.
				task = (PendingTask) ((ArrayDeque) this.secondary).poll();
				if (task == null) {
					this.paused = false;
					return;
				}
			}
			task.runOn(target);
		}
	}
	/**
	 * Returns null until addListener or initialize has created the tracker.
	 */
	public Activity getActivity() {
		Activity activity;
		synchronized (this.primary) {
			t5_2 tracker = (t5_2) this.secondary;
			if (tracker == null) {
				return null;
			}
			activity = tracker.B;
		}
		return activity;
	}
	public Application getApplication() {
		Application application;
		synchronized (this.primary) {
			t5_2 tracker = (t5_2) this.secondary;
			if (tracker == null) {
				return null;
			}
			application = tracker.C;
		}
		return application;
	}
	/**
	 * Must run while the owner is still INITIALIZED. The Recreator observer is added before the
	 * registry observer, and the registry is marked attached so a second attach throws.
	 */
	public void initSavedState() {
		StateOwner owner = (StateOwner) this.primary;
		androidx.lifecycle.LifecycleRegistry lifecycle = owner.getLifecycleRegistry();
		if (lifecycle.getCurrentState() != androidx.lifecycle.Lifecycle.State.INITIALIZED) {
			throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
		}
		lifecycle.addObserver(new Recreator(owner));
		StateRegistry registry = (StateRegistry) this.secondary;
		if (registry.attached) {
			throw new IllegalStateException("SavedStateRegistry was already attached.");
		}
		lifecycle.addObserver(new StateRegistryObserver(registry, 2));
		registry.attached = true;
		this.paused = true;
	}
	/**
	 * Both removals are always tried, and the request is cleared only if it was found in at least
	 * one collection. A null request counts as removed.
	 */
	public boolean clearAndRemove(Request request) {
		boolean removed = true;
		if (request == null) {
			return true;
		}
		boolean removedFromSet = ((Set) this.primary).remove(request);
		if (!((ArrayList) this.secondary).remove(request) && !removedFromSet) {
			removed = false;
		}
		if (removed) {
			((TrackedRequest) request).clear();
		}
		return removed;
	}
	public void restartRequests() {
		// Iterates over a copy, so clearing or starting a request cannot change the set while the
		// loop is running.
		for (Request request : (ArrayList<Request>) Snapshots.copyOf((Set) this.primary)) {
			TrackedRequest tracked = (TrackedRequest) request;
			if (!tracked.isComplete() && !tracked.isCleared()) {
				tracked.clear();
				// Unfinished requests restart at once. When the flag is set they are only cleared
				// and queued in the pending list.
				if (!this.paused) {
					tracked.begin();
					continue;
				}
				((ArrayList) this.secondary).add(tracked);
			}
		}
	}
	@Override
	public void K(Throwable throwable) {
		// Failure counterpart of i below: it works only when task.l() is true, and then passes the
		// throwable and false instead of true.
		st task = (st) this.secondary;
		if (task.l()) {
			task.n(throwable);
			task.o(false);
			wt tracker = (wt) this.primary;
			tracker.a(task);
			if (this.paused) {
				tracker.h();
			}
		}
	}
	@Override
	public void onError(Throwable throwable) {
	}
	@Override
	public void onReady() {
		// Logs READY, then runs the listener callback as ListenerTask kind 0 on the subchannel's
		// executor instead of on the calling thread.
		Subchannel subchannel = (Subchannel) this.secondary;
		subchannel.logger.log(2, "READY");
		ListenerTask task = new ListenerTask(this, 0);
		subchannel.syncExecutor.execute(task);
	}
	@Override
	public void i(Object object) {
		st task = (st) this.secondary;
		task.o(true);
		wt tracker = (wt) this.primary;
		tracker.a(task);
		if (this.paused) {
			tracker.h();
		}
	}
	@Override
	public void onShutdown(RpcStatus status) {
		Subchannel subchannel = (Subchannel) this.secondary;
		subchannel.logger.logFormatted(2, "{0} SHUTDOWN with {1}", ((ClientTransport) this.primary).getLogId(), Subchannel.describe(status));
		// The flag is set before the shutdown task is queued; onTerminated requires it and throws
		// if termination arrives first.
		this.paused = true;
		ShutdownTask task = new ShutdownTask(this, 19, status);
		subchannel.syncExecutor.execute(task);
	}
	@Override
	public void onShutdownRequested(boolean inUse) {
		TracedTransport transport = (TracedTransport) this.primary;
		Subchannel subchannel = (Subchannel) this.secondary;
		InUseTask task = new InUseTask(subchannel, transport, inUse);
		subchannel.syncExecutor.execute(task);
	}
	@Override
	public void onTerminated() {
		Preconditions.checkState("transportShutdown() must be called before transportTerminated().", this.paused);
		Subchannel subchannel = (Subchannel) this.secondary;
		ChannelLogger logger = subchannel.logger;
		Identifiable transport = (ClientTransport) this.primary;
		logger.logFormatted(2, "{0} Terminated", transport.getLogId());
		// The transport is removed from the channel registry under its log id. The in-use release
		// and then ListenerTask kind 1 are queued in that order.
		subchannel.channelRegistry.transports.remove(transport.getLogId().id);
		InUseTask task = new InUseTask(subchannel, (TracedTransport) transport, false);
		SerialExecutor executor = subchannel.syncExecutor;
		executor.execute(task);
		executor.execute(new ListenerTask(this, 1));
	}
	@Override
	public InputStream next() {
		if (!this.paused) {
			((Runnable) this.primary).run();
			this.paused = true;
		}
		return (InputStream) ((ArrayDeque) ((StreamLink) ((StreamLink) this.secondary).inner).queue).poll();
	}
	/**
	 * Every report carries helper_name and application_id. post_report adds the credentials and
	 * report text, get_device_user adds only device_id, and other names add nothing more. The
	 * whole JSON is sent as one base64 part, encoded with the default charset.
	 */
	public MultipartBody postReport(String helperName, String title, String message, String userName, String passwordOrDeviceId) {
		MapperBuilder builder = new MapperBuilder();
		builder.configure();
		Mapper mapper = builder.create();
		TreeObject json = new Mapper().toTree(mapper);
		json.addProperty("helper_name", helperName);
		json.addProperty("application_id", ((Context) this.primary).getPackageName());
		if ("post_report".equals(helperName)) {
			json.addProperty("user_name", userName);
			json.addProperty("user_pass", passwordOrDeviceId);
			json.addProperty("report_title", title);
			json.addProperty("report_msg", message);
		} else if ("get_device_user".equals(helperName)) {
			json.addProperty("device_id", passwordOrDeviceId);
		}
		MultipartBuilder form = new MultipartBuilder(2);
		form.setType(MultipartBody.FORM);
		// Base64.DEFAULT wraps lines with newlines.
		byte[] encoded = Base64.encode(json.toString().getBytes(), Base64.DEFAULT);
		form.addPart("data", new String(encoded));
		return form.build();
	}
	public boolean isNetworkConnected() {
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) this.primary).getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Counts a network that is still connecting as connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	@Override
	public void onSuccess(Object object) {
		SessionResult result = (SessionResult) object;
		SessionWorker worker = ((SessionHost) this.secondary).worker;
		Handler handler = worker.handler;
		ResultRelay relay = new ResultRelay(this, result, this.paused);
		// The result is wrapped with the stored request and the flag, and handed to the worker's
		// handler through Platform.postOrRun.
		Platform.postOrRun(handler, new ResultDispatcher(worker, (SessionRequest) this.primary, relay));
	}
	/**
	 * The three report methods share the flag as a latch, so only the first error reaches
	 * dispatchAdError. With a = "x" and code 3 the message is "Error from: x, code: 3".
	 */
	public synchronized void reportError(int code) {
		if (this.paused) {
			return;
		}
		this.paused = true;
		String message = "Error from: " + ((fo) this.primary).a + ", code: " + code;
		dispatchAdError(new AdError(code, message, "undefined", null, null));
	}
	public synchronized void reportAdError(AdError adError) {
		if (this.paused) {
			return;
		}
		this.paused = true;
		dispatchAdError(adError);
	}
	public synchronized void reportErrorWithMessage(int code, String message) {
		if (this.paused) {
			return;
		}
		this.paused = true;
		// A null message falls back to the same default text used by reportError.
		String text = message == null ? "Error from: " + ((fo) this.primary).a + ", code: " + code : message;
		dispatchAdError(new AdError(code, text, "undefined", null, null));
	}
	/**
	 * Attaches on demand if initSavedState hasn't run yet. Restore must happen before STARTED: it
	 * passes when the owner is CREATED and throws when it is STARTED or RESUMED. A null bundle
	 * still marks the registry as restored, with no state.
	 */
	public void restoreState(Bundle bundle) {
		if (!this.paused) {
			this.initSavedState();
		}
		androidx.lifecycle.LifecycleRegistry lifecycle = ((StateOwner) this.primary).getLifecycleRegistry();
		if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0) {
			throw new IllegalStateException("performRestore cannot be called when owner is " + lifecycle.getCurrentState());
		}
		StateRegistry registry = (StateRegistry) this.secondary;
		if (!registry.attached) {
			throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).");
		}
		if (registry.restored) {
			throw new IllegalStateException("SavedStateRegistry was already restored.");
		}
		registry.restoredState = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
		registry.restored = true;
	}
	/**
	 * Keys from the restored state are copied first, so a provider saving under the same key
	 * overwrites them. The bundle is written out only when it is not empty.
	 */
	public void saveState(Bundle outBundle) {
		StateRegistry registry = (StateRegistry) this.secondary;
		Bundle bundle = new Bundle();
		Bundle restoredState = registry.restoredState;
		if (restoredState != null) {
			bundle.putAll(restoredState);
		}
		SafeMap providers = registry.providers;
		SafeMapIterator iterator = new SafeMapIterator(providers);
		providers.iterators.put(iterator, Boolean.FALSE);
		while (iterator.hasNext()) {
			Map.Entry entry = iterator.next();
			bundle.putBundle((String) entry.getKey(), ((StateProvider) entry.getValue()).saveState());
		}
		if (!bundle.isEmpty()) {
			outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle);
		}
	}
	/**
	 * The flag records whether the receiver is registered. Registering twice or unregistering
	 * while not registered returns without touching the context, so register and unregister stay
	 * paired.
	 */
	public void setReceiverRegistered(boolean register) {
		NoisyReceiver receiver = (NoisyReceiver) this.secondary;
		Context context = (Context) this.primary;
		boolean registered;
		if (register && !this.paused) {
			context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
			registered = true;
		} else {
			if (register || !this.paused) {
				return;
			}
			context.unregisterReceiver(receiver);
			registered = false;
		}
		this.paused = registered;
	}
	/**
	 * A future that arrives after the flag is set is not stored.
	 */
	public void setScheduledFuture(ScheduledFuture scheduledFuture) {
		synchronized (this.primary) {
			if (!this.paused) {
				this.secondary = scheduledFuture;
			}
		}
	}
	public void startDownload(StreamDetails streamDetailsModel) {
		Context context = (Context) this.primary;
		File directory = new File(TextJoiner.join(new StringBuilder()
				.append(context.getExternalFilesDir("").getAbsolutePath()), File.separator, "/temp"));
		if (!directory.exists()) {
			directory.mkdirs();
		}
		// File name: random number followed by digits of the current time.
		Random random = new Random();
		String time = String.valueOf(System.currentTimeMillis());
		// The prefix is a random number below 999999 followed by five digits of the time: for the
		// time 1234567890123 the substring from 7 to 12 is "89012", so a random value of 42 gives
		// "4289012".
		String prefix = random.nextInt(999999) + time.substring(time.length() - 6, time.length() - 1);
		String container = streamDetailsModel.container;
		File target = new File(directory, Builders.startWith(prefix).append(AppUtils.extensionOf(container)).toString());
		DownloadRegistry registry = new DownloadRegistry(context);
		String extension = AppUtils.extensionOf(container);
		// contains returns a Boolean; only an explicit FALSE starts a download, and TRUE or null
		// shows the toast.
		if (Boolean.FALSE.equals(registry.contains(streamDetailsModel.title, extension))) {
			if (DownloadService.instance == null) {
				DownloadService.instance = new DownloadService();
			}
			Intent intent;
			String url;
			// START is sent when the service queue is empty and ADD otherwise; the extras are the
			// same either way.
			if (DownloadService.queue.isEmpty()) {
				intent = new Intent(context, DownloadService.class);
				intent.setAction("com.mydownload.action.START");
				url = streamDetailsModel.url;
			} else {
				intent = new Intent(context, DownloadService.class);
				intent.setAction("com.mydownload.action.ADD");
				url = streamDetailsModel.url;
			}
			intent.putExtra("downloadUrl", url);
			intent.putExtra("file_path", directory.toString());
			intent.putExtra("file_name", target.getName());
			intent.putExtra("file_container", extension);
			intent.putExtra("item", streamDetailsModel);
			context.startService(intent);
		} else {
			Toast.makeText(context, context.getResources().getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public String toString() {
		switch (this.mode) {
			case 12:
				return super.toString() + "{numRequests=" + ((Set) this.primary).size() + ", isPaused=" + this.paused + "}";
			case 13:
				return ((Map) this.primary).toString();
			default:
				return super.toString();
		}
	}
	public void showBanner(LinearLayout linearLayout, Boolean showAd) {
		Context context = (Context) this.primary;
		// Consent statuses 0, 1 and 3 allow the banner, and any other status skips it, as in the
		// interstitial and rewarded helpers.
		if (!AppUtils.isAdFree(context) && this.isNetworkConnected() && Boolean.TRUE.equals(AdConfig.enabled)) {
			int status = ConsentInfo.getInstance(context).getStatus();
			if ((status == 3 || status == 1 || status == 0) && showAd && Objects.equals(AdConfig.network, "admob")) {
				Bundle bundle = new Bundle();
				BaseAdView adView = new AdView(context);
				SharedComponent extras = new SharedComponent(25);
				extras.putExtras(bundle);
				AdRequest request = new AdRequest(extras);
				adView.setAdUnitId(AdConfig.bannerUnitId);
				adView.setAdSize(AdSize.STANDARD);
				linearLayout.addView(adView);
				adView.loadAd(request);
			}
		}
	}
	/**
	 * When an ad is shown it returns without calling listener.onClosed, so the callback installed
	 * on the ad handle takes over. Every other path, including a missing ad that triggers a fresh
	 * load, calls onClosed at once.
	 */
	public void showInterstitial(int actionId) {
		Context context = (Context) this.primary;
		boolean adFree = AppUtils.isAdFree(context);
		InterstitialListener listener = (InterstitialListener) this.secondary;
		if (!adFree && this.isNetworkConnected()) {
			Boolean yes = Boolean.TRUE;
			if (yes.equals(AdConfig.interstitialEnabled) && yes.equals(AdConfig.enabled)) {
				int status = ConsentInfo.getInstance(context).getStatus();
				// Only every interval-th call shows an ad.
				if ((status == 3 || status == 1 || status == 0) && ++AdConfig.counter % AdConfig.interval == 0
						&& Objects.equals(AdConfig.network, "admob")) {
					AdManager manager = new AdManager(context, 3, false);
					InterstitialAd ad = AdManager.interstitialAd;
					if (ad != null) {
						InterstitialCallback callback = new InterstitialCallback(this, manager, actionId);
						F9_2 loadedAd = (F9_2) ad;
						try {
							RemoteAdHandle handle = loadedAd.c;
							if (handle != null) {
								handle.setContentCallback(new ContentCallbackWrapper(callback));
							}
						} catch (RemoteException remoteException) {
							// A RemoteException from setting the callback is only logged, and the
							// ad is still shown.
							AdLog.warn("#007 Could not call remote method.", remoteException);
						}
						AdManager.interstitialAd.show((Activity) context);
						return;
					}
					AdManager.interstitialAd = null;
					manager.load();
				}
			}
		}
		listener.onClosed(actionId);
	}
	/**
	 * Same gating as showBanner, but it reports through callback.onDone whenever no rewarded ad is
	 * shown, including when the network is not admob or no ad is loaded.
	 */
	public void showRewarded(Boolean showAd, Boolean rewardFlag, RewardCallback callback) {
		Context context = (Context) this.primary;
		if (!AppUtils.isAdFree(context) && this.isNetworkConnected() && showAd && Boolean.TRUE.equals(AdConfig.enabled)) {
			int status = ConsentInfo.getInstance(context).getStatus();
			if (status == 3 || status == 1 || status == 0) {
				boolean booleanValue = rewardFlag;
				if (Objects.equals(AdConfig.network, "admob")) {
					AdManager manager = new AdManager(context, 4, false);
					yc ad = AdManager.rewardedAd;
					if (ad != null) {
						RewardedCallback rewardedCallback = new RewardedCallback(this, manager, callback, booleanValue);
						ad.c.B = rewardedCallback;
						ad.b((Activity) context, new RewardHandler(this, 15));
						return;
					}
					AdManager.rewardedAd = null;
					manager.load();
				}
				callback.onDone();
				return;
			}
		}
		callback.onDone();
	}
}
