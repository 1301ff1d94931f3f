package videoeditorimpl;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Packet;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.containers.mp4.muxer.MP4Muxer;

import java.io.File;
import java.io.IOException;

import videoeditorapi.SpeedCallback;

/**
 * Changes the speed of an MP4 with JCodec: the H.264 samples of its video track are copied as they
 * are with their times divided by the speed, into a video-only MP4 in the app's cache dir (the
 * audio is dropped).
 */
public class DefaultSpeedProcessor {

    /** Output time units per second at least, so that divided sample times stay exact enough. */
    private static final int MIN_TIMESCALE = 90000;

    /** Hears the percentage done, on the worker thread. */
    interface Progress {
        void onProgress(int percent);
    }

    /**
     * @param speed      2 plays twice as fast (half the duration), 0.5 half as fast
     * @param streamMode which streams are re-timed; the one mode there is, 1, re-times the video
     *                   stream and drops the audio
     */
    public void changeSpeed(String path, float speed, int streamMode, SpeedCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = Utils.getApp().getCacheDir();
        new Thread(() -> {
            try {
                File out = retime(new File(path), speed, dir,
                        percent -> main.post(() -> callback.onProgress(percent)));
                main.post(() -> callback.onSuccess(out.getPath()));
            } catch (Exception e) {
                main.post(() -> callback.onError(e.toString()));
            }
        }).start();
    }

    /** Does the work on the calling thread. */
    static File retime(File src, float speed, File dir, Progress progress) throws IOException {
        if (!(speed > 0)) throw new IOException("bad speed " + speed);
        File dst = File.createTempFile("speed_", ".mp4", dir);
        SeekableByteChannel in = null;
        SeekableByteChannel out = null;
        try {
            in = NIOUtils.readableChannel(src);
            DemuxerTrack track = MP4Demuxer.createMP4Demuxer(in).getVideoTrack();
            if (track == null) throw new IOException("no video track");
            DemuxerTrackMeta meta = track.getMeta();
            if (meta.getCodec() != Codec.H264) throw new IOException("not H.264: " + meta.getCodec());
            int frames = meta.getTotalFrames();

            out = NIOUtils.writableChannel(dst);
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            MuxerTrack videoOut = muxer.addVideoTrack(Codec.H264, meta.getVideoCodecMeta());

            long dts = 0;
            int done = 0;
            int lastPercent = -1;
            Packet packet;
            while ((packet = track.nextFrame()) != null) {
                int timescale = packet.getTimescale();
                int factor = Math.max(1, MIN_TIMESCALE / timescale);
                double scale = factor / (double) speed;
                long start = Math.round(dts * scale);
                long end = Math.round((dts + packet.getDuration()) * scale);
                dts += packet.getDuration();
                // The packet carries its SPS/PPS on key frames; the muxer moves them to the header.
                videoOut.addFrame(Packet.createPacket(packet.getData(), Math.round(packet.getPts() * scale),
                        timescale * factor, end - start, packet.getFrameNo(), packet.getFrameType(), null));
                done++;
                int percent = frames > 0 ? Math.min(100, done * 100 / frames) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    progress.onProgress(percent);
                }
            }
            if (done == 0) throw new IOException("no video sample");
            muxer.finish();
            return dst;
        } catch (IOException | RuntimeException e) {
            NIOUtils.closeQuietly(out);
            out = null;
            dst.delete();
            throw e;
        } finally {
            NIOUtils.closeQuietly(in);
            NIOUtils.closeQuietly(out);
        }
    }
}
