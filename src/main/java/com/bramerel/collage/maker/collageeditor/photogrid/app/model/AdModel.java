/*
 * Empty model class with no fields or methods.
 */
package com.bramerel.collage.maker.collageeditor.photogrid.app.model;

public class AdModel {
}
