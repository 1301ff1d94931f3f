package com.valtaza.pdf.lib.model;

import java.util.List;

/**
 * Stand-in for the PDF library's page-to-picture listener: both calls come on the main thread.
 */
public interface IPdf2ImgListener {

    void onStart();

    /**
     * Gives the page count and the PNG path of each page in page order; 0 and an empty list on a
     * failure.
     */
    void onEnd(int pageCount, List<String> imgPaths);
}
