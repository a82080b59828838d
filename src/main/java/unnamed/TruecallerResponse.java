/*
 * Collects string-keyed values in a HashMap through put, and a repeated key replaces the earlier
 * value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TruecallerResponse {
  public final Map<String, Object> map = new HashMap<>();

  public void put(String key, Object value) {
    map.put(key, value);
  }
}
