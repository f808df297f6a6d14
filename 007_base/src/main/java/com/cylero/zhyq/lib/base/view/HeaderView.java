/*
 * Builds a title bar from an inflated layout that holds a left text view, a centred title and a
 * right text view, and sets them up from XML attributes. Every constructor goes through initView.
 * It inflates into this RelativeLayout, reads the styled attributes, and routes taps on the side
 * views to a HeaderViewOnclickListener kept in a field. The setters change the cached views
 * directly afterwards.
 */
package com.cylero.zhyq.lib.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylero.zhyq.lib.base.R;
import com.cylero.zhyq.lib.base.util.CommonUtil;

public class HeaderView extends RelativeLayout {
    private Context mContext;
    private TextView mTitleView;
    private TextView mLeftView;
    private TextView mRightView;
    private View mView;
    private Drawable leftImage;
    private Drawable rightImage;
    /**
     * This is read at tap time rather than captured, so a listener set after construction is still
     * called; while it is null, taps do nothing.
     */
    private HeaderViewOnclickListener mOnclickListener;

    public HeaderViewOnclickListener getOnclickListener() {
        return mOnclickListener;
    }

    public void setOnclickListener(HeaderViewOnclickListener onclickListener) {
        mOnclickListener = onclickListener;
    }

    public HeaderView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        // Passing attachToRoot true returns this HeaderView itself, so the lookups below search
        // the inflated children.
        mView = LayoutInflater.from(context).inflate(R.layout.view_header, this, true);

        mLeftView = (TextView) mView.findViewById(R.id.back1);
        mRightView = (TextView) mView.findViewById(R.id.iv_right_header);
        mTitleView = (TextView) mView.findViewById(R.id.tv_title_header);

        TypedArray ta;
        // With null attrs, as from the one-argument constructor, this block is skipped and the
        // views keep the layout's values; the click listeners below are attached either way.
        if (null != attrs) {
            ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderView);
            CharSequence text = ta.getText(R.styleable.HeaderView_headerText);
            if (null != text) {
                mTitleView.setText(text);
            }

            boolean isLeftTitle = ta.getBoolean(R.styleable.HeaderView_isLeftTitle, false);
            // The default 32 is in pixels, the unit getDimensionPixelSize returns, and it goes
            // through CommonUtil.px2dip before being applied as sp.
            int size = ta.getDimensionPixelSize(R.styleable.HeaderView_titleTextSize, 32);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtil.px2dip(mContext, size));
            // For example, with this flag true the left view shows the left text and the title is
            // hidden; with it false the title shows and any left text from XML is not applied.
            if (isLeftTitle) {
                CharSequence leftText = ta.getText(R.styleable.HeaderView_leftText);
                if (null != leftText) {
                    mLeftView.setText(leftText);
                }
                mTitleView.setVisibility(GONE);
            } else {
                mTitleView.setVisibility(VISIBLE);
            }

            int height = ta.getDimensionPixelSize(R.styleable.HeaderView_viewHeight, 44);
            mView.setMinimumHeight(height);
            boolean showLeft = ta.getBoolean(R.styleable.HeaderView_isLeftIcon, true);
            boolean showRight = ta.getBoolean(R.styleable.HeaderView_isRightIcon, true);
            if (showLeft) {
                mLeftView.setVisibility(VISIBLE);
            } else {
                mLeftView.setVisibility(GONE);
            }
            if (showRight) {
                mRightView.setVisibility(VISIBLE);
            } else {
                mRightView.setVisibility(GONE);
            }

            // A missing drawable falls back to icon_left here and to icon_scan_code on the right,
            // so both side views always get an icon.
            leftImage = ta.getDrawable(R.styleable.HeaderView_leftIcon);
            if (null != leftImage) {
                mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftImage, null, null, null);
            } else {
                mLeftView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_left), null, null, null);
            }
            rightImage = ta.getDrawable(R.styleable.HeaderView_rightIcon);
            if (null != rightImage) {
                mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightImage, null);
            } else {
                mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_scan_code), null);
            }

            // This comes last because the TypedArray must not be read once recycled.
            ta.recycle();
        }
        mLeftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null) {
                    mOnclickListener.leftClick();
                }
            }
        });
        mRightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclickListener != null) {
                    mOnclickListener.rightClick();
                }
            }
        });
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setLeftText(String leftText) {
        mLeftView.setText(leftText);
    }

    public void setHeadText(String text) {
        mTitleView.setText(text);
    }

    public void setHeadTextSize(int size) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtil.px2dip(mContext, size));
    }

    public void setHeadTextColor(@ColorInt int color) {
        mTitleView.setTextColor(color);
    }

    public void setLeftImage(Drawable drawable) {
        this.leftImage = drawable;
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightView(boolean show) {
        if (show) {
            mRightView.setVisibility(VISIBLE);
        } else {
            mRightView.setVisibility(GONE);
        }
    }

    public interface HeaderViewOnclickListener {
        void leftClick();

        void rightClick();
    }
}
