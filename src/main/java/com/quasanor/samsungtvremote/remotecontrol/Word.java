/*
 * Holds a display text, an image resource id and optionally a class, with -1 marking that no image
 * id was given.
 */
package com.quasanor.samsungtvremote.remotecontrol;

public class Word {
    private String mText;
    private int mImageResourceId = NO_IMAGE_PROVIDED;
    private static final int NO_IMAGE_PROVIDED = -1;
    private Class mClassName;
    private Boolean mModel;
    /**
     * The class stays null with this constructor, so getClassName returns null.
     */
    public Word(String text, int imageResId) {
        mText = text;
        mImageResourceId = imageResId;
    }
    public Word(String text, int imageResId,Class className) {
        mText = text;
        mImageResourceId = imageResId;
        mClassName=className;
    }
    public String getmText() {
        return mText;
    }
    public Class getClassName() {
        return mClassName;
    }
    public int getImageResourceId() {
        return mImageResourceId;
    }
    /**
     * Only -1 reads as no image, including when -1 itself is passed to a constructor.
     */
    public boolean hasImage() {
        return mImageResourceId != NO_IMAGE_PROVIDED;
    }
}
