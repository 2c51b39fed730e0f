/*
 * STAND-IN, not the real library. The image picker library that CreateBioDataActivity.cameraCall
 * calls is served by no package registry this build reaches, so this small replacement, written
 * from that caller alone, takes its place. It opens the system's picture picker (ACTION_GET_CONTENT
 * of image/*) with startActivityForResult, so the picked picture's Uri reaches the caller's
 * onActivityResult with the given request code. The crop, compress, size and folder options are
 * accepted and not applied: the picture comes back as the system picker gives it.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public class ImagePicker {
    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker cropSquare() {
        return this;
    }

    public ImagePicker compress(int maxSizeKb) {
        return this;
    }

    public ImagePicker maxResultSize(int width, int height) {
        return this;
    }

    public ImagePicker saveDir(File dir) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
