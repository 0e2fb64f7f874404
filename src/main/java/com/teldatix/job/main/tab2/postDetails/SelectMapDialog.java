/*
 * Shows a full-width dialog that lists the given strings as button-styled rows, with an optional
 * title and a cancel button. Choosing a row forwards the click to the SelectDialogListener and
 * then dismisses the dialog. The cancel button calls the cancel listener, if one was given, and
 * then dismisses. onCreate applies the layout, window size and position, then builds the list
 * adapter from the stored names. Item colors set through setItemColor therefore apply to rows
 * drawn after the call.
 */
package com.teldatix.job.main.tab2.postDetails;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatix.job.R;

import java.util.List;

public class SelectMapDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Activity mActivity;
    private SelectDialogListener mListener;
    /**
     * Stays null for the constructors without a cancel listener; the cancel button checks for
     * this.
     */
    private SelectDialogCancelListener mCancelListener;
    private Button mMBtn_Cancel;
    private TextView mTv_Title;
    private List<String> mName;
    private String mTitle;
    private int mFirstItemColor;
    private int mOtherItemColor;
    /**
     * While false, getView overwrites both colors with the blue resource on each row it draws. The
     * two color fields keep setItemColor's values only once this is true.
     */
    private boolean mUseCustomColor = false;

    /**
     * Only this constructor disables closing on an outside touch; the other three enable it.
     */
    public SelectMapDialog(Activity context,int theme, SelectDialogListener listener,SelectDialogCancelListener cancelListener,List<String> name) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        mCancelListener=cancelListener;
        mName = name;
        setCanceledOnTouchOutside(false);
    }

    public SelectMapDialog(Activity context, int theme, SelectDialogListener listener, SelectDialogCancelListener cancelListener, List<String> name, String title) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        mCancelListener=cancelListener;
        mName = name;
        mTitle = title;
        setCanceledOnTouchOutside(true);
    }

    public SelectMapDialog(Activity context, int theme, SelectDialogListener listener, List<String> name) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        mName = name;
        setCanceledOnTouchOutside(true);
    }

    public SelectMapDialog(Activity context, int theme, SelectDialogListener listener, List<String> name, String title) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        mName = name;
        mTitle = title;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.view_dialog_select_map, null);

        // The content fills the width but is only as tall as the list and buttons need.
        this.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window gets the full display width and a y offset equal to the display height in
        // pixels. onWindowAttributesChanged then applies the changed attributes.
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        this.onWindowAttributesChanged(wl);

        // Views are looked up only after setContentView, because findViewById searches that
        // content.
        initViews();
    }

    private void initViews() {

        // The adapter reads the mName list directly and holds no copy of it.
        DialogAdapter dialogAdapter = new DialogAdapter(mName);
        ListView dialogList = findViewById(R.id.dialog_list);
        dialogList.setOnItemClickListener(this);
        dialogList.setAdapter(dialogAdapter);
        mMBtn_Cancel = findViewById(R.id.mBtn_Cancel);
        mTv_Title = findViewById(R.id.mTv_Title);
        mMBtn_Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cancel listener runs before the dismiss, while the dialog is still showing.
                if(mCancelListener!=null){
                    mCancelListener.onCancelClick(v);
                }
                SelectMapDialog.this.dismiss();
            }
        });
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(mTitle) && mTv_Title != null) {
            mTv_Title.setVisibility(View.VISIBLE);
            mTv_Title.setText(mTitle);
        } else {
            mTv_Title.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    private class DialogAdapter extends BaseAdapter {

        private List<String> mStrings;
        private LayoutInflater layoutInflater;
        private Viewholder viewholder;

        public DialogAdapter(List<String> strings) {
            this.mStrings = strings;
            layoutInflater = mActivity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The count follows the list's current size. The position doubles as the item id
            // below.
            return mStrings.size();
        }

        @Override
        public Object getItem(int position) {
            return mStrings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row is inflated, and its text view cached in a Viewholder
            // tag, only when ListView has no row to reuse.
            if (convertView == null) {
                viewholder = new Viewholder();
                convertView = layoutInflater.inflate(R.layout.view_dialog_item, null);
                viewholder.dialogItemButton = convertView
                        .findViewById(R.id.dialog_item_bt);
                convertView.setTag(viewholder);
            } else {
                viewholder = (Viewholder) convertView.getTag();
            }
            viewholder.dialogItemButton.setText(mStrings.get(position));
            if (!mUseCustomColor) {
                mFirstItemColor = mActivity.getResources().getColor(R.color.blue);
                mOtherItemColor = mActivity.getResources().getColor(R.color.blue);
            }
            // Only row 0 gets mFirstItemColor. For example, with three names, row 0 uses the first
            // color and rows 1 and 2 use the other.
            if (position == 0) {
                viewholder.dialogItemButton.setTextColor(mFirstItemColor);
            } else {
                viewholder.dialogItemButton.setTextColor(mOtherItemColor);
            }
            // The background is set again on every bind, so recycled rows look the same as new
            // ones.
            viewholder.dialogItemButton.setBackgroundResource(R.drawable.select_item_bg);
            return convertView;
        }


    }

    public static class Viewholder {
        public TextView dialogItemButton;
    }

    /**
     * 监听事件回调接口
     *
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> adapterView, View view, int position,
                         long id);
    }
    public interface SelectDialogCancelListener {
        void onCancelClick(View view);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The listener is notified before the dismiss. Its position is the index into the names
        // list.
        mListener.onItemClick(adapterView, view, position, id);
        SelectMapDialog.this.dismiss();
    }

    /**
     * 自定义Item颜色
     *
     * @param firstItemColor
     *            第一个item的颜色
     * @param otherItemColor
     *            其他item的颜色
     */
    public void setItemColor(int firstItemColor, int otherItemColor) {
        // Setting the flag stops getView from replacing these colors with the default blue. Rows
        // already drawn keep their old color until they are drawn again.
        mFirstItemColor = firstItemColor;
        mOtherItemColor = otherItemColor;
        mUseCustomColor = true;
    }
}
