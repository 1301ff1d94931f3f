package stark.common.basic.utils;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;

import java.io.File;

import stark.common.basic.media.MediaMetadataInfo;

/**
 * Stand-in for the basic library's media helper: duration and bitrate read from the MP4 movie
 * header with JCodec (MediaMetadataRetriever reads nothing under Robolectric). A file that is not
 * an MP4 or cannot be read gives 0.
 */
public class MediaUtil {

    /** Duration of the movie in ms, 0 if unreadable. */
    public static long getDuration(String path) {
        SeekableByteChannel ch = null;
        try {
            ch = NIOUtils.readableChannel(new File(path));
            MovieBox movie = MP4Demuxer.createMP4Demuxer(ch).getMovie();
            if (movie == null || movie.getTimescale() <= 0) return 0;
            return movie.getDuration() * 1000 / movie.getTimescale();
        } catch (Exception e) {
            return 0;
        } finally {
            NIOUtils.closeQuietly(ch);
        }
    }

    /** Bitrate as file size * 8 / seconds; 0 if unreadable. */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        long ms = getDuration(path);
        if (ms <= 0) return new MediaMetadataInfo(0);
        return new MediaMetadataInfo((int) (new File(path).length() * 8 * 1000 / ms));
    }
}
