/*
 * Supplies the heartbeat header as a string delivered through a Task.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatInfo {
  Task<String> getHeartBeatsHeader();
}
