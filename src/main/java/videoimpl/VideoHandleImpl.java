package videoimpl;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import org.jcodec.api.specific.AVCMP4Adaptor;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.encode.H264FixedRateControl;
import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrack;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.BicubicResampler;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.TreeMap;

import videoapi.VideoHandleHolder;
import videoapi.VideoHandleListener;

/**
 * Compresses an MP4 with JCodec: its H.264 video track is decoded, each frame scaled and encoded
 * again near the given bitrate, into a video-only MP4 in the app's cache dir.
 */
public class VideoHandleImpl implements VideoHandleHolder {

    /** Decoded frames held back to put B-frames (decode order) into display order. */
    private static final int REORDER_DEPTH = 8;

    /** Hears the percentage done, on the worker thread. */
    interface Progress {
        void onProgress(int percent);
    }

    @Override
    public void compressVideo(String path, int width, int height, int bitrate, VideoHandleListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File dir = Utils.getApp().getCacheDir();
        new Thread(() -> {
            try {
                File out = compress(new File(path), width, height, bitrate, dir,
                        percent -> main.post(() -> listener.onProgress(percent)));
                main.post(() -> listener.onSuccess(out.getPath()));
            } catch (Exception e) {
                main.post(() -> listener.onError(e.toString()));
            }
        }).start();
    }

    /** Does the work on the calling thread; width and height are rounded down to even numbers. */
    static File compress(File src, int width, int height, int bitrate, File dir, Progress progress) throws IOException {
        width &= ~1;
        height &= ~1;
        if (width <= 0 || height <= 0) throw new IOException("bad size " + width + "x" + height);
        File dst = File.createTempFile("compress_", ".mp4", dir);
        SeekableByteChannel in = null;
        SeekableByteChannel out = null;
        try {
            in = NIOUtils.readableChannel(src);
            DemuxerTrack track = MP4Demuxer.createMP4Demuxer(in).getVideoTrack();
            if (track == null) throw new IOException("no video track");
            DemuxerTrackMeta meta = track.getMeta();
            if (meta.getCodec() != Codec.H264) throw new IOException("not H.264: " + meta.getCodec());
            AVCMP4Adaptor decoder = new AVCMP4Adaptor(meta);
            byte[][] buf = decoder.allocatePicture();
            int frames = meta.getTotalFrames();

            // JCodec's rate control keeps a fixed budget of bits per macroblock.
            double fps = meta.getTotalDuration() > 0 ? frames / meta.getTotalDuration() : 25;
            int mbs = ((width + 15) >> 4) * ((height + 15) >> 4);
            H264Encoder encoder = new H264Encoder(new H264FixedRateControl((int) (bitrate / fps / mbs)));

            out = NIOUtils.writableChannel(dst);
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            Size size = new Size(width, height);
            MuxerTrack videoOut = muxer.addVideoTrack(Codec.H264,
                    VideoCodecMeta.createSimpleVideoCodecMeta(size, ColorSpace.YUV420J));

            TreeMap<Long, Picture> pending = new TreeMap<>();
            ArrayDeque<Long> durations = new ArrayDeque<>();
            long[] clock = {0, 0};
            int timescale = 0;
            BicubicResampler resampler = null;
            int done = 0;
            int lastPercent = -1;
            Packet packet;
            while ((packet = track.nextFrame()) != null) {
                Picture pic = decoder.decodeFrame(packet, buf);
                if (pic == null) continue;
                pic = pic.cropped();
                if (resampler == null) resampler = new BicubicResampler(pic.getSize(), size);
                // Same 4:2:0 planes; the encoder takes them only under the YUV420J label and writes
                // the sample values as they are.
                Picture scaled = Picture.create(width, height, ColorSpace.YUV420J);
                resampler.resample(pic, scaled);
                pending.put(packet.getPts(), scaled);
                durations.add(packet.getDuration());
                timescale = packet.getTimescale();
                if (pending.size() > REORDER_DEPTH) {
                    encode(encoder, videoOut, pending.pollFirstEntry().getValue(), durations.poll(), timescale, clock);
                }
                done++;
                int percent = frames > 0 ? Math.min(100, done * 100 / frames) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    progress.onProgress(percent);
                }
            }
            if (done == 0) throw new IOException("no frame decoded");
            while (!pending.isEmpty()) {
                encode(encoder, videoOut, pending.pollFirstEntry().getValue(), durations.poll(), timescale, clock);
            }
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

    /** Encodes one frame at clock {pts, frame number} and moves the clock on. */
    private static void encode(H264Encoder encoder, MuxerTrack track, Picture pic,
                               long duration, int timescale, long[] clock) throws IOException {
        VideoEncoder.EncodedFrame ef = encoder.encodeFrame(pic, ByteBuffer.allocate(encoder.estimateBufferSize(pic)));
        // The muxer keeps the data until it writes the chunk, so each frame has its own buffer.
        track.addFrame(Packet.createPacket(ef.getData(), clock[0], timescale, duration, clock[1],
                ef.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
        clock[0] += duration;
        clock[1]++;
    }
}
