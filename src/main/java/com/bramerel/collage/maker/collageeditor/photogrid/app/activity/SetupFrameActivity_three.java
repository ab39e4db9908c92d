package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

/**
 * The collage screen for frames of three photos; it works as SetupFrameActivity does.
 */
public class SetupFrameActivity_three extends SetupFrameActivity {
}
