/*
 * An ACTION_PICK intent over external image media, whose setters store selection options as extras
 * for whichever picker handles it.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * 从相册选择图片的 Intent
 */
public class PhotoPickerIntent extends Intent {

    /**
     * Custom extra keys. They only take effect in a picker that reads these exact names.
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    public PhotoPickerIntent(Context packageContext) {
        super(Intent.ACTION_PICK);
        setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    /**
     * Stores the mode as its ordinal, so reordering SelectModel changes the stored value. MULTI
     * also sets the standard EXTRA_ALLOW_MULTIPLE flag.
     */
    public void setSelectModel(SelectModel model) {
        putExtra(EXTRA_SELECT_MODE, model.ordinal());
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model == SelectModel.MULTI);
    }

    public void setShowCarema(boolean showCamera) {
        putExtra(EXTRA_SHOW_CAMERA, showCamera);
    }

    public void setMaxTotal(int total) {
        putExtra(EXTRA_SELECT_COUNT, total);
    }

    public void setSelectedPaths(ArrayList<String> paths) {
        putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, paths);
    }
}
