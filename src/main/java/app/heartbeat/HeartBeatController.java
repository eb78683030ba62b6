/*
 * Records heartbeats and turns the stored ones into a request header, and publishes itself to the
 * Firebase component system through getComponent. storeHeartBeatAsync saves the current time with
 * the user-agent string. getHeartBeatsHeader reads all stored entries and encodes them as gzipped,
 * URL-safe Base64 JSON. Both run on the background executor and both skip their work while the
 * user is locked. The two methods that touch storage lock on the controller, so a header read and
 * an add are never in progress at the same time.
 */
package app.heartbeat;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeartBeatController implements HeartBeatInfo, HeartBeatRegistrar {
  /**
   * Used only for the user-unlocked checks before any storage work.
   */
  private final Context appContext;
  /**
   * The provider built by the private constructor constructs a new HeartBeatStorage on every
   * get(), so each store or header call works on a fresh instance under the same persistence key.
   */
  private final Provider<HeartBeatStorage> storageProvider;
  /**
   * Only the set's size is read: an empty set turns storeHeartBeatAsync into a no-op.
   */
  private final Set<HeartBeatInterceptor> components;
  private final Executor executor;
  private final Provider<UserAgentPublisher> userAgentPublisher;

  private HeartBeatController(Context context, String persistenceKey, Set<HeartBeatInterceptor> interceptors, Provider<UserAgentPublisher> userAgentPublisher, Executor backgroundExecutor) {
    this(() -> createStorage(context, persistenceKey), interceptors, backgroundExecutor, userAgentPublisher, context);
  }

  /**
   * Takes the storage provider directly instead of building it from a context and key; the context
   * is still needed for the unlock checks.
   */
  HeartBeatController(Provider<HeartBeatStorage> storageProvider, Set<HeartBeatInterceptor> interceptors, Executor backgroundExecutor, Provider<UserAgentPublisher> userAgentPublisher, Context context) {
    this.storageProvider = storageProvider;
    this.components = interceptors;
    this.executor = backgroundExecutor;
    this.userAgentPublisher = userAgentPublisher;
    this.appContext = context;
  }

  public static Component<HeartBeatController> getComponent() {
    // The executor dependency is qualified with the Background annotation, and the same Qualified
    // key is passed to the factory so it resolves that exact binding.
    final Qualified<Executor> backgroundExecutor = Qualified.qualified(Background.class, Executor.class);
    // Publishes the component under the class and both interfaces, so a lookup of any of the three
    // yields this controller; UserAgentPublisher is optional, while the other dependencies are
    // required.
    return Component.builder(HeartBeatController.class, HeartBeatInfo.class, HeartBeatRegistrar.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(FirebaseApp.class))
        .add(Dependency.setOf(HeartBeatInterceptor.class))
        .add(Dependency.optionalProvider(UserAgentPublisher.class))
        .add(Dependency.required(backgroundExecutor))
        .factory(container -> createController(backgroundExecutor, container))
        .build();
  }

  private static HeartBeatController createController(Qualified<Executor> backgroundExecutor, ComponentContainer container) {
    // The FirebaseApp persistence key becomes the storage name passed to HeartBeatStorage.
    return new HeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(HeartBeatInterceptor.class), container.getProvider(UserAgentPublisher.class), container.get(backgroundExecutor));
  }

  /**
   * Builds JSON of the form {"heartbeats":[{"agent":ua,"dates":[...]}],"version":"2"}, with one
   * object per stored result, in list order.
   */
  private String buildHeartBeatHeader() throws IOException, JSONException {
    synchronized (this) {
      HeartBeatStorage heartBeatStorage = this.storageProvider.get();
      List<HeartBeatResult> allHeartBeats = heartBeatStorage.getHeartBeats();
      // Entries are read before clearOldEntries runs, so the header carries the list as it stood
      // before cleanup.
      heartBeatStorage.clearOldEntries();
      JSONArray heartBeatsJson = new JSONArray();
      for (int i = 0; i < allHeartBeats.size(); i++) {
        HeartBeatResult heartBeatResult = allHeartBeats.get(i);
        JSONObject heartBeatJson = new JSONObject();
        heartBeatJson.put("agent", heartBeatResult.userAgent());
        heartBeatJson.put("dates", new JSONArray(heartBeatResult.usedDates()));
        heartBeatsJson.put(heartBeatJson);
      }
      JSONObject headerJson = new JSONObject();
      headerJson.put("heartbeats", heartBeatsJson);
      headerJson.put("version", "2");
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // The JSON is gzipped and then Base64-encoded into the byte buffer.
      try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)) {
        // The inner gzip stream closes first and writes its trailer through the Base64 stream; the
        // outer close then flushes the last encoded characters, so the buffer is complete only
        // after both blocks exit.
        try (OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
          gzipOutputStream.write(headerJson.toString().getBytes("UTF-8"));
        }
      }
      // The Base64 output is ASCII, so reading it as UTF-8 gives the same text; the flags produce
      // '-' and '_' in place of '+' and '/', no line breaks and no '=' padding.
      return byteArrayOutputStream.toString("UTF-8");
    }
  }

  private static HeartBeatStorage createStorage(Context context, String persistenceKey) {
    return new HeartBeatStorage(context, persistenceKey);
  }

  /**
   * Returns Void so it fits Tasks.call as a Callable; the wall-clock timestamp in milliseconds is
   * taken inside the lock.
   */
  private Void storeHeartBeat() {
    synchronized (this) {
      this.storageProvider.get().addHeartBeat(System.currentTimeMillis(), this.userAgentPublisher.get().getUserAgent());
    }
    return null;
  }

  @Override
  public Task<String> getHeartBeatsHeader() {
    // While the user is locked, the task completes at once with an empty string and storage is
    // never touched.
    if (!UserManagerCompat.isUserUnlocked(this.appContext)) {
      return Tasks.forResult("");
    }
    return Tasks.call(this.executor, this::buildHeartBeatHeader);
  }

  public Task<Void> storeHeartBeatAsync() {
    // With no registered interceptors nothing is stored and an already-completed task is returned;
    // this check runs before the unlock check.
    if (this.components.size() <= 0) {
      return Tasks.forResult(null);
    }
    if (!UserManagerCompat.isUserUnlocked(this.appContext)) {
      return Tasks.forResult(null);
    }
    return Tasks.call(this.executor, this::storeHeartBeat);
  }

}
