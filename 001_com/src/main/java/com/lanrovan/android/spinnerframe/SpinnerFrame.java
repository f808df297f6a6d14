/*
 * Turns an inflated text view into a drop-down picker backed by a list of strings. The layout,
 * popup layout, view ids and sizes all come from XML attributes read once at construction. setData
 * shows the first item and arms the click listener. The first click on the spinner text then
 * builds a PopupWindow with a title and a ListView, sized from the width and text height captured
 * in onMeasure. Picking a row updates both texts, tells the listener and closes the popup.
 */
package com.lanrovan.android.spinnerframe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * One instance handles three cases: clicks on the spinner text, clicks on the popup title (told
 * apart by view id), and row selection in the popup list.
 */
public class SpinnerFrame extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    public interface OnSpinnerItemClickListener {
        public void onSpinnerItemClick(String item, int position);
    }

    private Context mContext;

    private int mWidth, mHeight;

    private int mSpinnerLayoutResId;
    private int mSpinnerTextResId;
    /**
     * Measured height of the spinner text view. It is added to the popup height and used as a
     * negative y offset, so the popup opens over the spinner text rather than below it.
     */
    private int mSpinnerTextHeight;

    private int mWindowItemLayoutResId;
    private int mWindowItemTextResId;
    private int mWindowLayoutResId;
    private int mWindowItemHeight;
    /**
     * Subtracted on both sides of the popup: a 600px frame with a 20px margin gives a 560px-wide
     * window.
     */
    private int mWindowMargin;

    private int mWindowTitleTextResId;

    private int mWindowListViewResId;

    private OnSpinnerItemClickListener mOnSpinnerItemClickListener;

    private PopupWindow mPopupWindow;

    private TextView mSpinnerTextView;
    private TextView mPopTextInputName;

    /**
     * Kept exactly as passed to setData; list positions from the popup index straight into it.
     */
    private List<String> mList;

    public SpinnerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SpinnerFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Resource ids default to -1 when the attribute is absent, and dimensions default to 0.
     */
    private void initView(Context context, AttributeSet attrs){
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SPE_SpinnerFrame);
        mSpinnerLayoutResId = typedArray.getResourceId(R.styleable.SPE_SpinnerFrame_spe_spinner_layout, -1);
        mWindowLayoutResId = typedArray.getResourceId(R.styleable.SPE_SpinnerFrame_spe_window_layout, -1);
        mSpinnerTextResId = typedArray.getResourceId(R.styleable.SPE_SpinnerFrame_spe_spinner_text_id, -1);
        mWindowTitleTextResId = typedArray.getResourceId(R.styleable.SPE_SpinnerFrame_spe_window_title_text_id, -1);
        mWindowItemLayoutResId = typedArray.getResourceId(R.styleable.SPE_SpinnerFrame_spe_window_item_layout, -1);
        mWindowItemTextResId = typedArray.getResourceId(R.styleable.SPE_SpinnerFrame_spe_window_item_text_id, -1);
        mWindowListViewResId = typedArray.getResourceId(R.styleable.SPE_SpinnerFrame_spe_window_list_view_id, -1);
        mWindowItemHeight = typedArray.getDimensionPixelSize(R.styleable.SPE_SpinnerFrame_spe_window_item_height, 0);
        mWindowMargin = typedArray.getDimensionPixelSize(R.styleable.SPE_SpinnerFrame_spe_window_margin, 0);
        typedArray.recycle();

        // Without a spinner layout nothing is inflated and mSpinnerTextView stays null, so setData
        // sets no text and no click listener, and the popup can never be opened.
        if(mSpinnerLayoutResId != -1){
            LayoutInflater.from(context).inflate(mSpinnerLayoutResId, this);
            mSpinnerTextView = (TextView) findViewById(mSpinnerTextResId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child sizes are only known after super.onMeasure, so the popup size depends on the view
        // having been measured before the first click.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        if(mSpinnerTextView != null){
            mSpinnerTextHeight = mSpinnerTextView.getMeasuredHeight();
        }
        setMeasuredDimension(mWidth,mHeight);
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener onSpinnerItemClickListener){
        mOnSpinnerItemClickListener = onSpinnerItemClickListener;
    }

    /**
     * A null or empty list is ignored and the previous list and popup are kept. Otherwise the
     * popup is dropped so the next click rebuilds it with the new items. Item 0 becomes the
     * selection, and the listener is called with position 0, but only if it was registered before
     * this call.
     */
    public void setData(List<String> list){
        if(list != null && !list.isEmpty()){
            mList = list;
            mPopupWindow = null;
            String defaultValue = mList.get(0);
            if(mSpinnerTextView != null){
                mSpinnerTextView.setText(defaultValue);
                mSpinnerTextView.setOnClickListener(this);
            }
            if(mOnSpinnerItemClickListener != null) {
                mOnSpinnerItemClickListener.onSpinnerItemClick(defaultValue, 0);
            }
        }
    }

    /**
     * Does nothing when there is no data. The title mirrors the current spinner text and dismisses
     * the popup when clicked. Height is itemCount × itemHeight + text height + itemCount pixels;
     * for example, 3 items of 48px under a 40px text give 144 + 40 + 3 = 187.
     */
    private void initPopupWindows(){
        if(mList != null && !mList.isEmpty()){
            View view = LayoutInflater.from(mContext).inflate(mWindowLayoutResId, null);

            mPopTextInputName = (TextView)view.findViewById(mWindowTitleTextResId);
            mPopTextInputName.setText(mSpinnerTextView.getText());
            mPopTextInputName.setOnClickListener(this);

            int itemCount = initPopupListView(view);
            int totalHeight = itemCount * mWindowItemHeight + mSpinnerTextHeight + itemCount;
            mPopupWindow = new PopupWindow(view, mWidth-mWindowMargin*2, totalHeight);
            // A background drawable is set together with outside-touchable so that a touch outside
            // the window can dismiss it. Animation style 0 opens the window without animation.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(0);
        }
    }

    /**
     * Each row inflates the item layout and fills the view with the given text id. The count
     * returned equals the size of mList and feeds the height formula.
     */
    private int initPopupListView(View view){
        ListView listView = (ListView)view.findViewById(mWindowListViewResId);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,mWindowItemLayoutResId, mWindowItemTextResId);
        adapter.addAll(mList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return adapter.getCount();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == mSpinnerTextResId){
            if(mPopupWindow == null){
                initPopupWindows();
            }
            // Checked again because initPopupWindows builds nothing when the list is empty.
            if(mPopupWindow != null){
                mPopupWindow.showAsDropDown(v, 0, -mSpinnerTextHeight);
            }
        }else if(id == mWindowTitleTextResId){
            if(mPopupWindow != null && mPopupWindow.isShowing()){
                mPopupWindow.dismiss();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Valid because the adapter was filled from mList in the same order.
        String item = mList.get(position);
        mSpinnerTextView.setText(item);
        mPopTextInputName.setText(item);
        if(mOnSpinnerItemClickListener != null){
            mOnSpinnerItemClickListener.onSpinnerItemClick(item, position);
        }
        if(mPopupWindow != null && mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
        }
    }


}
