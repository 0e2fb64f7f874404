package com.teldatix.job.widget.imagePicker;

/**
 * Shape of the crop frame that ImagePicker applies to a single picked image when crop is on.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
