package com.bramerel.collage.maker.collageeditor.photogrid.app.activity;

/**
 * The collage screen for frames of four photos; it works as SetupFrameActivity does.
 */
public class SetupFrameActivity_four extends SetupFrameActivity {
}
