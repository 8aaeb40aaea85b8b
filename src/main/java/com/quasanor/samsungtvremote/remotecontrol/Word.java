package com.quasanor.samsungtvremote.remotecontrol;

/**
 * List item holding a label, an optional image resource and an optional class.
 */
public class Word {
    private String mText;
    private int mImageResourceId = No_Image_Provided;
    /**
     * -1 marks "no image". hasImage compares against this value, so an actual resource id must
     * never be -1.
     */
    private static final int No_Image_Provided = -1;
    private Class mClassName;
    private Boolean mModel;
    /**
     * The class stays null with this constructor, so retrieveClassName returns null.
     */
    public Word(String text, int imageResId) {
        mText = text;
        mImageResourceId = imageResId;
    }
    public Word(String text, int imageResId,Class model) {
        mText = text;
        mImageResourceId = imageResId;
        mClassName=model;
    }
    public String getmText() {
        return mText;
    }
    public Class retrieveClassName() {
        return mClassName;
    }
    public int getImageResourceId() {
        return mImageResourceId;
    }
    public boolean hasImage() {
        return mImageResourceId != No_Image_Provided;
    }
}
