/*
 * Immutable value set once in the constructor and read only through getters; frame_two_activity
 * creates fifteen, each with sub_frame_no 2 and named frame1 to frame15 in order.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.model;

/**
 * One frame of a frame grid: its thumbnail drawable, how many photos it holds and its name.
 */
public class FramesetModel {
    private int frame_image;
    private int sub_frame_no;
    private String frame_name;

    public FramesetModel(int frame_image, int sub_frame_no, String frame_name) {
        this.frame_image = frame_image;
        this.sub_frame_no = sub_frame_no;
        this.frame_name = frame_name;
    }

    public int getFrame_image() {
        return frame_image;
    }

    public int getSub_frame_no() {
        return sub_frame_no;
    }

    public String getFrame_name() {
        return frame_name;
    }
}
