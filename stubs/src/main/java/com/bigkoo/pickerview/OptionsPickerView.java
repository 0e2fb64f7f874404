/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview 3.x), which no registry
 * serves. Written from the app's callers: a dialog with one column (setPicker) or up to three
 * independent columns (setNPicker) of options; 确定 reports the chosen indexes.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private List<?> options1Items;
    private List<?> options2Items;
    private List<?> options3Items;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.optionsSelectListener = builder.optionsSelectListener;
        titleText = builder.titleText;
        cancelText = builder.cancelText;
        submitText = builder.submitText;
        titleColor = builder.titleColor;
        submitColor = builder.submitColor;
        cancelColor = builder.cancelColor;
        textColorCenter = builder.textColorCenter;
        titleSize = builder.titleSize;
        subCalSize = builder.subCalSize;
    }

    public void setPicker(List options1Items) {
        setNPicker(options1Items, null, null);
    }

    /**
     * Three columns that do not depend on each other; a null list leaves its column out.
     */
    public void setNPicker(List options1Items, List options2Items, List options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    void addColumns(LinearLayout columns) {
        picker1 = newOptionsColumn(columns, options1Items);
        picker2 = newOptionsColumn(columns, options2Items);
        picker3 = newOptionsColumn(columns, options3Items);
    }

    private NumberPicker newOptionsColumn(LinearLayout columns, List<?> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        NumberPicker picker = newColumn(columns);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
        return picker;
    }

    @Override
    void onSubmit(View v) {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(valueOf(picker1), valueOf(picker2), valueOf(picker3), v);
        }
    }

    private static int valueOf(NumberPicker picker) {
        return picker == null ? 0 : picker.getValue();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String titleText = "";
        private String cancelText = "取消";
        private String submitText = "确定";
        private int titleColor = 0xff000000;
        private int submitColor = 0xff057dff;
        private int cancelColor = 0xff057dff;
        private int textColorCenter = 0xff2a2a2a;
        private int titleSize = 18;
        private int subCalSize = 17;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setSubmitText(String textContentConfirm) {
            this.submitText = textContentConfirm;
            return this;
        }

        public Builder setCancelText(String textContentCancel) {
            this.cancelText = textContentCancel;
            return this;
        }

        public Builder setTitleText(String textContentTitle) {
            this.titleText = textContentTitle;
            return this;
        }

        /**
         * Text size of the 确定 / 取消 buttons.
         */
        public Builder setSubCalSize(int textSizeSubmitCancel) {
            this.subCalSize = textSizeSubmitCancel;
            return this;
        }

        public Builder setTitleSize(int textSizeTitle) {
            this.titleSize = textSizeTitle;
            return this;
        }

        public Builder setTitleColor(int textColorTitle) {
            this.titleColor = textColorTitle;
            return this;
        }

        public Builder setSubmitColor(int textColorConfirm) {
            this.submitColor = textColorConfirm;
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            this.cancelColor = textColorCancel;
            return this;
        }

        /**
         * Stored only: the platform NumberPicker keeps its own text colours.
         */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
