package com.valtaza.pdf.lib.model;

/**
 * Stand-in for the PDF library's picture-to-PDF listener: both calls come on the main thread.
 */
public interface IPdfCreateListener {

    void onStart();

    /**
     * Gives true and the written PDF's path, or false and null on a failure.
     */
    void onEnd(boolean success, String pdfPath);
}
