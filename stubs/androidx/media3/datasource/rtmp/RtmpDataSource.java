// Stand-in for media3's RtmpDataSource (androidx.media3:media3-datasource-rtmp): Maven does not
// serve it, and it wraps a native RTMP client. Only what this project calls.
package androidx.media3.datasource.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;

/**
 * A data source with no RTMP client behind it: open fails with an IOException, so the player
 * reports a playback error for the stream.
 */
public final class RtmpDataSource implements DataSource {

  /** Creates a new RtmpDataSource for each load. */
  public static final class Factory implements DataSource.Factory {
    @Override
    public RtmpDataSource createDataSource() {
      return new RtmpDataSource();
    }
  }

  @Nullable private Uri uri;

  @Override
  public void addTransferListener(TransferListener transferListener) {}

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    throw new IOException("No RTMP client available for " + dataSpec.uri);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    throw new IOException("RtmpDataSource is not open");
  }

  @Nullable
  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() {
    uri = null;
  }
}
