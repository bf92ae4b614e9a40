/*
 * Keeps a connection to a Google Play services remote service as a small state machine guarded by
 * lock. connect and checkAvailabilityAndConnect move the client into a connecting state, and
 * setState then binds through the supervisor. disconnect increments the generation counter,
 * releases listeners, drops the remote handle and unbinds. Failures and notices go to eventHandler
 * as messages whose arg1 is the generation current when they were sent. requestService builds a
 * ServiceRequest and sends it over remoteService under remoteLock. Subclasses supply the start
 * action, descriptor, minimum APK version and binder-to-interface conversion.
 */
package app.settings;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseClient
{
    /**
     * Shared zero-length array, sent as the request's client features and returned as the default
     * required features.
     */
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    public ConnectionInfo connectionInfo;
    public BaseGmsClient.ConnectionProgressReportCallbacks connectionCallbacks;
    public GmsServiceConnection serviceConnection;
    public ConnectionResult connectionResult = null;
    public final Context context;
    public final GmsClientSupervisor supervisor;
    public final GoogleApiAvailabilityLight availability;

    /**
     * Guards connectionState, service, serviceConnection and connectionInfo; setState takes it for
     * the whole transition, including bind and unbind.
     */
    public final Object lock = new Object();
    /**
     * Guards remoteService separately, so a remote call in requestService never holds lock.
     */
    public final Object remoteLock = new Object();

    /**
     * Raw list of CallbackProxy entries; disconnect synchronizes on the list itself to release and
     * clear them.
     */
    public final ArrayList listeners = new ArrayList<>();
    // 1 = disconnected, 2/3 = connecting, 4 = connected, 5 = dead
    public int connectionState = 1;
    public final ClientMessageHandler eventHandler;
    public boolean isDisconnecting = false;
    public RemoteService remoteService;
    public final int clientVersion;
    public final BaseGmsClient.BaseConnectionCallbacks connectedCallbacks;
    public IInterface service;
    public volatile ServiceResponse lastResponse = null;
    public volatile String sessionTag;
    public volatile String sessionName = null;
    /**
     * Incremented on disconnect and when a connecting state replaces an existing connection. New
     * connections, service callbacks and handler messages are stamped with its value at creation.
     */
    public final AtomicInteger generation = new AtomicInteger(0);
    public final BaseGmsClient.BaseOnConnectionFailedListener failedListener;
    public final String hostName;

    public BaseClient(Context context, Looper looper, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight availability, int clientVersion, BaseGmsClient.BaseConnectionCallbacks connectedCallbacks, BaseGmsClient.BaseOnConnectionFailedListener failedListener, String hostName)
    {
        Preconditions.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions.checkNotNull(looper, "Looper must not be null");
        Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
        this.supervisor = supervisor;
        Preconditions.checkNotNull(availability, "API availability must not be null");
        this.availability = availability;
        eventHandler = new ClientMessageHandler(this, looper);
        this.clientVersion = clientVersion;
        this.connectedCallbacks = connectedCallbacks;
        this.failedListener = failedListener;
        this.hostName = hostName;
    }

    /**
     * Reads the state under lock, then posts message 4, or message 5 when the client is in state
     * 3, with arg2 16. For example, state 3 posts what 5 and sets isDisconnecting; state 4 posts
     * what 4 and leaves the flag alone.
     */
    public static void sendDisconnect(BaseClient client)
    {
        int state;
        synchronized (client.lock)
        {
            state = client.connectionState;
        }
        int what = 4;
        if (state == 3)
        {
            what = 5;
            client.isDisconnecting = true;
        }
        Handler handler = client.eventHandler;
        handler.sendMessage(handler.obtainMessage(what, client.generation.get(), 16));
    }

    /**
     * Compare-and-set on the state. setState is called while lock is already held, which works
     * because Java monitors are reentrant.
     */
    public static boolean setStateIfExpected(BaseClient client, int expectedState, int newState, IInterface newService)
    {
        synchronized (client.lock)
        {
            if (client.connectionState != expectedState)
            {
                return false;
            }
            client.setState(newState, newService);
            return true;
        }
    }

    public Bundle createArgsBundle()
    {
        return new Bundle();
    }

    public void recordCurrentTime()
    {
        System.currentTimeMillis();
    }

    /**
     * Runs the callback at once on the caller's thread rather than through eventHandler.
     */
    public final void postCallback(BaseGmsClient.SignOutCallbacks pendingResult)
    {
        pendingResult.onSignOutComplete();
    }

    /**
     * True only for states 2 and 3; a connected client in state 4 gives false.
     */
    public final boolean isConnectingOrConnected()
    {
        synchronized (lock)
        {
            return connectionState == 2 || connectionState == 3;
        }
    }

    public final void checkConnected()
    {
        // Needs both state 4 and a recorded connectionInfo; either one missing throws.
        if (!isConnected() || connectionInfo == null)
        {
            throw new RuntimeException("Failed to connect when checking package");
        }
    }

    public Set getScopes()
    {
        return Collections.emptySet();
    }

    public abstract String getStartServiceAction();

    public final void setState(int newState, IInterface newService)
    {
        // A service must be given exactly when the new state is 4: setState(4, null) and
        // setState(1, service) both fail this check with IllegalArgumentException.
        Preconditions.checkArgument((newState == 4) == (newService != null));
        synchronized (lock)
        {
            connectionState = newState;
            service = newService;
            // Moving to disconnected unbinds the current connection using the action recorded when
            // it was bound, then forgets the connection.
            if (newState == 1)
            {
                GmsServiceConnection connection = serviceConnection;
                if (connection != null)
                {
                    String action = connectionInfo.serviceAction;
                    Preconditions.checkNotNull(action);
                    supervisor.unbindService(action, connection, hostName);
                    serviceConnection = null;
                }
            }
            else if (newState == 2 || newState == 3)
            {
                // An earlier binding is unbound first, and the generation is bumped so that
                // binding's stamp no longer matches the current value.
                GmsServiceConnection oldConnection = serviceConnection;
                if (oldConnection != null && connectionInfo != null)
                {
                    String s = connectionInfo.serviceAction;
                    Preconditions.checkNotNull(s);
                    supervisor.unbindService(s, oldConnection, hostName);
                    generation.incrementAndGet();
                }
                // The new connection carries the generation after any bump above, so it matches
                // messages stamped from now on.
                GmsServiceConnection connection = serviceConnection = new GmsServiceConnection(this, generation.get());
                boolean dynamicLookup = supportsDynamicLookup();
                connectionInfo = new ConnectionInfo(getStartServiceAction(), dynamicLookup, 2);
                // Reached only by subclasses that override supportsDynamicLookup, since the
                // default returns true only at 211700000 or above, which is already past this
                // bound.
                if (dynamicLookup && getMinApkVersion() < 17895000)
                {
                    throw new IllegalStateException("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "
                            .concat(String.valueOf(connectionInfo.serviceAction)));
                }
                String action = connectionInfo.serviceAction;
                Preconditions.checkNotNull(action);
                // Without a host name, the context's class name identifies the client to the
                // supervisor.
                String clientName = hostName == null ? context.getClass().getName() : hostName;
                // A failed bind does not throw. It posts message 7 carrying a BindFailureTask with
                // code 16 and leaves the state as set.
                if (!supervisor.bindService(action, connection, clientName))
                {
                    int currentGeneration = generation.get();
                    BindFailureTask failure = new BindFailureTask(this, 16);
                    Handler handler = eventHandler;
                    handler.sendMessage(handler.obtainMessage(7, currentGeneration, -1, failure));
                }
            }
            else if (newState == 4)
            {
                Preconditions.checkNotNull(newService);
                System.currentTimeMillis();
            }
        }
    }

    public final Feature[] getAvailableFeatures()
    {
        // Null until a service response has been stored in lastResponse.
        ServiceResponse response = lastResponse;
        if (response == null)
        {
            return null;
        }
        return response.features;
    }

    public boolean supportsDynamicLookup()
    {
        // Dynamic lookup is enabled only when the minimum APK version is at least 211700000.
        return getMinApkVersion() >= 211700000;
    }

    public abstract int getMinApkVersion();

    public boolean requiresAccount()
    {
        return false;
    }

    /** Whether the request asks for the telemetry configuration too (a client of the location API does). */
    public boolean usesClientTelemetry()
    {
        return false;
    }

    public final void requestService(IAccountAccessor callbacks, Set set)
    {
        Bundle extras = createArgsBundle();
        String tag = sessionTag;
        int versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        Scope[] scopes = ServiceRequest.defaultScopes;
        Bundle bundle = new Bundle();
        int version = clientVersion;
        Feature[] defaultFeatures = ServiceRequest.defaultFeatures;
        ServiceRequest request = new ServiceRequest(6, version, versionCode, null, null, scopes, bundle, null, defaultFeatures, defaultFeatures, true, 0, false, tag);
        request.packageName = context.getPackageName();
        request.extras = extras;
        // A non-null scope set replaces the default scopes; null keeps them.
        if (set != null)
        {
            request.scopes = (Scope[])set.toArray(new Scope[0]);
        }
        if (requiresAccount())
        {
            Account account = getAccount();
            // When an account is required but none is given, a placeholder account of type
            // com.google is sent instead.
            request.account = account == null ? new Account("<<default account>>", "com.google") : account;
            if (callbacks != null)
            {
                // The accessor binder is attached only for clients that require an account.
                request.accountAccessor = callbacks.asBinder();
            }
        }
        request.clientFeatures = EMPTY_FEATURES;
        request.apiFeatures = getRequiredFeatures();
        if (usesClientTelemetry())
        {
            // Clients that report telemetry use mark the request with the bound flag.
            request.bound = true;
        }
        try
        {
            synchronized (remoteLock)
            {
                RemoteService remote = remoteService;
                // With no remote handle, for example after disconnect, the request is dropped
                // without any message.
                if (remote != null)
                {
                    remote.getService(new ServiceCallbacks(this, generation.get()), request);
                }
            }
        }
        catch (DeadObjectException e)
        {
            int currentGeneration = generation.get();
            Handler handler = eventHandler;
            handler.sendMessage(handler.obtainMessage(6, currentGeneration, 3));
        }
        catch (SecurityException e)
        {
            throw e;
        }
        catch (RemoteException | RuntimeException e)
        {
            int currentGeneration = generation.get();
            // Any other remote or runtime failure is posted as message 1 carrying an ErrorResult
            // with code 8.
            ErrorResult result = new ErrorResult(this, 8, null, null);
            Handler handler = eventHandler;
            handler.sendMessage(handler.obtainMessage(1, currentGeneration, -1, result));
        }
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public final IInterface getServiceInterface()
    {
        try
        {
            IInterface current;
            synchronized (lock)
            {
                // State 5 gives DeadObjectException, and any other state except 4 gives
                // IllegalStateException. Both leave through sneakyThrow, so the checked exception
                // needs no throws clause.
                if (connectionState == 5)
                {
                    throw new DeadObjectException();
                }
                if (!isConnected())
                {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
                current = service;
                Preconditions.checkNotNull("Client is connected but service is null", current);
            }
            return current;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public abstract String getServiceDescriptor();

    public final void checkAvailabilityAndConnect()
    {
        // A status other than SUCCESS moves the client to disconnected and posts message 3 with
        // the status in arg2. The callbacks are stored first so they exist when that message is
        // handled.
        int minVersion = getMinApkVersion();
        int status = availability.isGooglePlayServicesAvailable(context, minVersion);
        if (status != ConnectionResult.SUCCESS)
        {
            setState(1, null);
            connectionCallbacks = new ConnectionTask(6, this);
            int currentGeneration = generation.get();
            Handler handler = eventHandler;
            handler.sendMessage(handler.obtainMessage(3, currentGeneration, status, null));
            return;
        }
        connect(new ConnectionTask(6, this));
    }

    public final void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks)
    {
        // Callbacks are stored before setState(2), because binding inside setState can already
        // post messages that refer to them.
        connectionCallbacks = callbacks;
        setState(2, null);
    }

    public final void disconnect()
    {
        // The generation is bumped first, so callbacks and messages stamped earlier carry a stale
        // value before any teardown begins.
        generation.incrementAndGet();
        synchronized (listeners)
        {
            int size = listeners.size();
            for (int i = 0; i < size; i++)
            {
                ((CallbackProxy)listeners.get(i)).release();
            }
            listeners.clear();
        }
        synchronized (remoteLock)
        {
            // Cleared under remoteLock so a concurrent requestService sees either the old handle
            // or null.
            remoteService = null;
        }
        // The generation is not bumped again here, because the state moves to 1 and only states 2
        // and 3 increment it.
        setState(1, null);
    }

    public final void setSessionName(String name)
    {
        sessionName = name;
        // Changing the name always drops the current connection; a later connect starts with a new
        // generation.
        disconnect();
    }

    public final String getSessionName()
    {
        return sessionName;
    }

    public final boolean isConnected()
    {
        synchronized (lock)
        {
            return connectionState == 4;
        }
    }

    public Account getAccount()
    {
        return null;
    }

    public Feature[] getRequiredFeatures()
    {
        return EMPTY_FEATURES;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // At the call site T is inferred as RuntimeException, so the compiler requires no throws
        // declaration. Because of erasure, the cast is never checked at run time and the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
