/*
 * Value type pairing one user-agent string with its list of date strings; create always returns a
 * HeartBeatResultImpl, which rejects nulls.
 */
package app.heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class HeartBeatResult {
  public static HeartBeatResult create(String str, List<String> list) {
    HeartBeatResultImpl heartBeatResultImpl = new HeartBeatResultImpl(str, list);
    return heartBeatResultImpl;
  }

  public abstract List<String> usedDates();

  public abstract String userAgent();
}
