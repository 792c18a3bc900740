// Stand-in for RxImagePicker's Sources (com.mlsdev.rximagepicker), which no registry serves: where
// RxImagePicker takes the image from.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY
}
