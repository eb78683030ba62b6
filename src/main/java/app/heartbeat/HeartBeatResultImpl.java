/*
 * Holds the two values in final fields; the constructor checks the user agent first and throws
 * NullPointerException naming whichever argument is null. equals accepts any HeartBeatResult whose
 * userAgent and usedDates are equal, and hashCode combines the same two fields, so equal objects
 * hash equally.
 */
package app.heartbeat;

import java.util.List;

final class HeartBeatResultImpl extends HeartBeatResult {
  private final String userAgent;
  private final List<String> usedDates;

  HeartBeatResultImpl(String str, List<String> list) {
    if (str != null) {
      this.userAgent = str;
      if (list != null) {
        this.usedDates = list;
        return;
      }
      throw new NullPointerException("Null usedDates");
    }
    throw new NullPointerException("Null userAgent");
  }

  @Override
  public List<String> usedDates() {
    return this.usedDates;
  }

  @Override
  public String userAgent() {
    return this.userAgent;
  }

  @Override
  public boolean equals(Object obj) {
    boolean z = true;
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof HeartBeatResult)) {
      return false;
    }
    HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
    if (!this.userAgent.equals(heartBeatResult.userAgent()) || !this.usedDates.equals(heartBeatResult.usedDates())) {
      z = false;
    }
    return z;
  }

  @Override
  public int hashCode() {
    // With a user-agent hash h and a date-list hash d the result is ((h ^ 1000003) * 1000003) ^ d,
    // and int overflow wraps silently.
    return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
  }

  @Override
  public String toString() {
    String str = this.userAgent;
    return "HeartBeatResult{userAgent=" + str + ", usedDates=" + this.usedDates + "}";
  }
}
