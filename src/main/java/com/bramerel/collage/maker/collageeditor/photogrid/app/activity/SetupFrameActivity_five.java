package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

/**
 * The collage screen for frames of five photos; it works as SetupFrameActivity does.
 */
public class SetupFrameActivity_five extends SetupFrameActivity {
}
