package app.settings;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Loads one URI over HTTP and stores the extractor's result in loadedData, which is volatile so
 * other threads can read it.
 */
public final class UriDataLoader implements Loadable {
   public final HttpDataSource dataSource;
   public final DataSpec dataSpec;
   public final int dataType;
   public final ExtractorFactory extractorFactory;
   public final long loadTaskId;
   public volatile Object loadedData;

   public UriDataLoader(LoaderContext loaderContext, Uri uri, int dataType, ExtractorFactory extractorFactory) {
      Map headers = Collections.emptyMap();
      Assertions.checkNotNull("The uri must be set.", uri);
      // Position 0 and unbounded length (-1), with no extra headers.
      DataSpec spec = new DataSpec(uri, 0L, 1, null, headers, 0L, -1L, null, 1, null);
      this.dataSource = new HttpDataSource(loaderContext);
      this.dataSpec = spec;
      this.dataType = dataType;
      this.extractorFactory = extractorFactory;
      // Each loader takes a unique id from a shared counter.
      this.loadTaskId = RequestIdSource.nextId.getAndIncrement();
   }

   @Override
   public final void cancelLoad() {
   }

   @Override
   public final void load() throws IOException {
      // Resets the byte count so that each load counts from zero.
      this.dataSource.bytesRead = 0L;
      LoadSession session = new LoadSession(this.dataSource, this.dataSpec);

      try {
         session.source.openSource(session.dataSpec);
         session.opened = true;
         Uri uri = this.dataSource.source.getUri();
         // Throws NullPointerException if the source reports no URI.
         uri.getClass();
         this.loadedData = this.extractorFactory.create(uri, session);
      } finally {
         // The session is released even when opening or extracting fails.
         BundleKeys.release(session);
      }

   }
}
