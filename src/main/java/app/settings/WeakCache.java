/*
 * Holds a single process-wide instance and one shared weak-keyed map, whose entries drop out once
 * their keys are no longer strongly reachable.
 */
package app.settings;

import java.util.WeakHashMap;

public final class WeakCache {
   public final static WeakCache instance;
   public final static WeakHashMap entries;
   
   static {
      instance = new WeakCache();
      entries = new WeakHashMap();
   }
}
