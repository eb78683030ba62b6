package app.heartbeat;

import android.content.Context;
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
  private final Context appContext;
  private final Provider<HeartBeatStorage> storageProvider;
  private final Set<HeartBeatInterceptor> components;
  private final Executor executor;
  private final Provider<UserAgentPublisher> userAgentPublisher;

  private HeartBeatController(Context context, String str, Set<HeartBeatInterceptor> set, Provider<UserAgentPublisher> bVar, Executor executor2) {
    // Storage is created lazily on each provider get, not when the controller is built.
    this(() -> createStorage(context, str), set, executor2, bVar, context);
  }

  HeartBeatController(Provider<HeartBeatStorage> bVar, Set<HeartBeatInterceptor> set, Executor executor2, Provider<UserAgentPublisher> bVar2, Context context) {
    this.storageProvider = bVar;
    this.components = set;
    this.executor = executor2;
    this.userAgentPublisher = bVar2;
    this.appContext = context;
  }

  public static Component<HeartBeatController> getComponent() {
    final Qualified<Executor> backgroundExecutor = Qualified.qualified(Background.class, Executor.class);
    return Component.builder(HeartBeatController.class, HeartBeatInfo.class, HeartBeatRegistrar.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.required(FirebaseApp.class))
        .add(Dependency.setOf(HeartBeatInterceptor.class))
        .add(Dependency.k(UserAgentPublisher.class))
        .add(Dependency.required(backgroundExecutor))
        .factory(container -> createController(backgroundExecutor, container))
        .build();
  }

  private static HeartBeatController createController(Qualified<Executor> backgroundExecutor, ComponentContainer container) {
    // The FirebaseApp value from n() becomes the storage name passed to HeartBeatStorage.
    HeartBeatController heartBeatController = new HeartBeatController(container.get(Context.class), container.get(FirebaseApp.class).n(), container.setOf(HeartBeatInterceptor.class), container.getProvider(UserAgentPublisher.class), (Executor) container.get(backgroundExecutor));
    return heartBeatController;
  }

  private String buildHeartBeatHeader() throws IOException, JSONException {
    // Reading and clearing storage happen under the same lock as storeHeartBeat, so no heartbeat
    // is added between them.
    synchronized (this) {
      HeartBeatStorage heartBeatStorage = this.storageProvider.get();
      List<HeartBeatResult> allHeartBeats = heartBeatStorage.getHeartBeats();
      // Old entries are cleared only after the list was read, so this header still contains them.
      heartBeatStorage.clearOldEntries();
      JSONArray jSONArray = new JSONArray();
      for (int i = 0; i < allHeartBeats.size(); i++) {
        HeartBeatResult heartBeatResult = allHeartBeats.get(i);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("agent", heartBeatResult.userAgent());
        jSONObject.put("dates", new JSONArray(heartBeatResult.usedDates()));
        jSONArray.put(jSONObject);
      }
      JSONObject jSONObject2 = new JSONObject();
      jSONObject2.put("heartbeats", jSONArray);
      jSONObject2.put("version", "2");
      final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // The JSON is gzipped and then Base64-encoded into the byte buffer.
      try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
        try (OutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
          gzipOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
        }
      }
      // Read only after both streams are closed, since the final Base64 bytes are flushed on
      // close.
      return byteArrayOutputStream.toString("UTF-8");
    }
  }

  private static HeartBeatStorage createStorage(Context context, String str) {
    HeartBeatStorage heartBeatStorage = new HeartBeatStorage(context, str);
    return heartBeatStorage;
  }

  private Void storeHeartBeat() {
    synchronized (this) {
      // Each call records the current time with the user agent currently published.
      this.storageProvider.get().addHeartBeat(System.currentTimeMillis(), this.userAgentPublisher.get().getUserAgent());
    }
    return null;
  }

  @Override
  public Task<String> getHeartBeatsHeader() {
    // Before the user unlocks the device, storage is not touched and an empty header is returned.
    if (!UserManagerCompat.isUserUnlocked(this.appContext)) {
      return Tasks.forResult("");
    }
    HeartBeatController heartBeatController = this;
    return Tasks.call(this.executor, () -> heartBeatController.buildHeartBeatHeader());
  }

  public Task<Void> storeHeartBeatAsync() {
    // With no registered interceptors nothing is stored at all.
    if (this.components.size() <= 0) {
      return Tasks.forResult(null);
    }
    // Also skipped while the user is locked; callers get a completed task with null.
    if (!UserManagerCompat.isUserUnlocked(this.appContext)) {
      return Tasks.forResult(null);
    }
    HeartBeatController heartBeatController = this;
    // Storage work runs on the background executor, never on the calling thread.
    return Tasks.call(this.executor, () -> heartBeatController.storeHeartBeat());
  }

}
