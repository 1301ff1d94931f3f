package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

/**
 * Stand-in for the base library's audio item: an audio file of the media store.
 */
public class AudioBean extends MediaInfo {

    public AudioBean(String name, String path, String uri, long size) {
        super(name, path, uri, size);
    }
}
