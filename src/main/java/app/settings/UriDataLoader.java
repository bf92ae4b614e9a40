/*
 * ExoPlayer Loadable that fetches one URI and parses it. The constructor builds a DataSpec that
 * allows gzip and sends no extra headers, wraps the upstream source in a StatsDataSource, and
 * takes a task id from RequestIdSource. load opens a stream, passes the opened URI and the stream
 * to the parser, and stores the result in the volatile loadedData so other threads can read it.
 * cancelLoad has an empty body.
 */
package app.settings;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class UriDataLoader implements Loader.Loadable {
   public final StatsDataSource dataSource;
   public final DataSpec dataSpec;
   public final int dataType;
   public final ParsingLoadable.Parser extractorFactory;
   public final long loadTaskId;
   public volatile Object loadedData;

   public UriDataLoader(DataSource upstream, Uri uri, int dataType, ParsingLoadable.Parser extractorFactory) {
      Map headers = Collections.emptyMap();
      // A null uri fails here with IllegalStateException before any field is assigned.
      Assertions.checkStateNotNull(uri, "The uri must be set.");
      DataSpec spec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(headers).setFlags(DataSpec.FLAG_ALLOW_GZIP).build();
      this.dataSource = new StatsDataSource(upstream);
      this.dataSpec = spec;
      this.dataType = dataType;
      this.extractorFactory = extractorFactory;
      this.loadTaskId = RequestIdSource.instance.getAndIncrement();
   }

   @Override
   public final void cancelLoad() {
   }

   @Override
   public final void load() throws IOException {
      // Resetting the counter makes the StatsDataSource count only the bytes read by this load.
      this.dataSource.resetBytesRead();
      DataSourceInputStream inputStream = new DataSourceInputStream(this.dataSource, this.dataSpec);

      try {
         inputStream.open();
         // Takes the URI the data source actually opened, which can differ from the requested one
         // after a redirect.
         Uri uri = this.dataSource.getUri();
         // getClass throws NullPointerException if the source reports no URI, so parsing never
         // starts with a null URI.
         uri.getClass();
         this.loadedData = this.extractorFactory.parse(uri, inputStream);
      } finally {
         // The stream is closed even when opening or extracting fails.
         Util.closeQuietly(inputStream);
      }

   }
}
