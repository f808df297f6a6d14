/*
 * Hosts a pager of up to three form pages under a header, with two rows of checkboxes marking the
 * steps. Setup reads base_state and company_state from shared preferences. The unit page is added
 * and unlocked only when base_state is "1", and the third-party page only when company_state is
 * "1". Clicks move the pager only to unlocked steps. onPageSelected then sets the title and checks
 * every step up to the selected one. The presenter's initView must run before any page is
 * selected, because it fills mPoints and mTexts through initPoint and initText.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.orderinfo;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.ui.baseinfo.BaseInfoFragment;
import com.cylero.zhyq.app.saveloaninfo.ui.thirdparty.ThirdPartyFragment;
import com.cylero.zhyq.app.saveloaninfo.ui.unitinfo.UnitInfoFragment;
import com.cylero.zhyq.app.saveloaninfo.view.MyViewPager;
import com.cylero.zhyq.lib.base.adapter.BasePagerAdapter;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.ui.base.BaseFragment;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

/*
一个页面主要分为：头部、内容区、底部菜单
1、内容区为MyViewPager
2.通过BasePagerAdapter的adapter进行适配
3.点击底部按钮时设置viewpager的index，即可跳转，onPageSelected(int position)
*/
public class OrderInfoActivity extends BaseActivity<OrderInfoPresenter> implements OrderInfoContract.View, ViewPager.OnPageChangeListener {
    @BindView(R.id.ll_point_container)
    LinearLayout mLlPointContainer;
    @BindView(R.id.vp_container)
    public MyViewPager mVpContainer;
    BasePagerAdapter mBasePagerAdapter;
    /**
     * Page order follows the add order in initEventAndData, and index 0 is always
     * BaseInfoFragment.
     */
    public List<BaseFragment> mFragments;
    @BindView(R.id.rb_point1)
    CheckBox mRbPoint1;
    @BindView(R.id.rb_point2)
    public CheckBox mRbPoint2;
    @BindView(R.id.rb_point3)
    public CheckBox mRbPoint3;
    @BindView(R.id.rb_text1)
    CheckBox mRbText1;
    @BindView(R.id.rb_text2)
    CheckBox mRbText2;
    @BindView(R.id.rb_text3)
    CheckBox mRbText3;
    /**
     * Both arrays stay null until the presenter calls initPoint and initText; onPageSelected and
     * setTabChecked index into them.
     */
    CheckBox[] mPoints;
    CheckBox[] mTexts;
    @BindView(R.id.hv_header)
    HeaderView mHvHeader;

    /**
     * These flags gate clicks on steps 2 and 3; only initEventAndData sets them to true.
     */
    public boolean tagUnit = false;
    public boolean tagThird = false;
    /**
     * Indexed by page position in setViewPagerIndex and onPageSelected, so any position must be 0
     * to 2.
     */
    String[] mTitles = {"基本信息", "单位信息", "资格认证"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected OrderInfoPresenter initPresent() {
        return new OrderInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
//        checkBox 不可用
        mRbPoint2.setEnabled(false);
        // Steps 2 and 3 start locked and are enabled below only when their state is "1".
        mRbPoint3.setEnabled(false);

//        获取 SP 里的 状态
        String base_state = (String) CommonUtil.get4SP("base_state", "");
        // Both states default to the empty string, so a missing key counts as not verified.
        String company_state = (String) CommonUtil.get4SP("company_state", "");

        mHvHeader.setLeftImage(getResources().getDrawable(R.mipmap.app_save_loan_ic_back));//设置返回图标
        mHvHeader.setHeadTextSize(64);
        mHvHeader.setRightView(false);
        // Must precede any page change so that mPoints and mTexts are filled.
        mPresenter.initView();
        mFragments = new ArrayList<>();
        mFragments.add(new BaseInfoFragment());

        // Example: base_state "1" and company_state "" give two pages, BaseInfoFragment and
        // UnitInfoFragment, with only step 2 unlocked.
        if (TextUtils.equals(base_state, "1")) {
//            已经认证
            mFragments.add(new UnitInfoFragment());
            mRbPoint2.setEnabled(true);
            tagUnit = true;
        }
        if (TextUtils.equals(company_state, "1")) {
//            已经认证
            mFragments.add(new ThirdPartyFragment());
            tagThird = true;
            mRbPoint3.setEnabled(true);
        }


        mBasePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), mFragments);
        mVpContainer.setAdapter(mBasePagerAdapter);
        mVpContainer.setOffscreenPageLimit(0);//设置缓存界面的个数
        // All six checkboxes route to processClick.
        EventHelper.click(this, mRbPoint1, mRbPoint2, mRbPoint3, mRbText1, mRbText2, mRbText3);
        mVpContainer.addOnPageChangeListener(this);
        mVpContainer.setScroll(true);
    }

    @Override
    protected void processClick(View v) {
        // The dot and the label of one step share a branch.
        switch (v.getId()) {
            case R.id.rb_point1:
            case R.id.rb_text1:
                mRbPoint1.setChecked(true);
                setViewPagerIndex(0);
                break;
            case R.id.rb_point2:
            case R.id.rb_text2:
                // When the step is locked the pager is not moved.
                if (tagUnit) {//如果第二个界面认证过
                    mRbPoint2.setChecked(true);
                    setViewPagerIndex(1);
                }
                break;
            case R.id.rb_point3:
            case R.id.rb_text3:
                if (tagThird) {//如果第三个界面认证过
                    mRbPoint3.setChecked(true);
                    setViewPagerIndex(2);
                }
                break;
        }
    }

    @Override
    public CheckBox[] initPoint() {
        mPoints = new CheckBox[]{mRbPoint1, mRbPoint2, mRbPoint3};
        return mPoints;
    }

    @Override
    public CheckBox[] initText() {
        mTexts = new CheckBox[]{mRbText1, mRbText2, mRbText3};
        return mTexts;
    }

    @Override
    public void setViewPagerIndex(int index) {
        // Skips the move once the views have been unbound and mVpContainer is null.
        if (mVpContainer != null) {
            mHvHeader.setHeadText(mTitles[index]);
            mVpContainer.setCurrentItem(index);
        }
    }

    public void setTabChecked(int index) {
        // Checks only the given step and leaves the others as they are, unlike onPageSelected.
        mPoints[index].setChecked(true);
        mTexts[index].setChecked(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: position 1 sets the title "单位信息", checks steps 1 and 2 and unchecks step 3. A
        // position above 2 would throw at mTitles before the switch runs.
        mHvHeader.setHeadText(mTitles[position]);
        switch (position) {
            case 0:
                mPoints[0].setChecked(true);
                mTexts[0].setChecked(true);
                mPoints[1].setChecked(false);
                mTexts[1].setChecked(false);
                mPoints[2].setChecked(false);
                mTexts[2].setChecked(false);
                break;
            case 1:
                mPoints[0].setChecked(true);
                mTexts[0].setChecked(true);
                mPoints[1].setChecked(true);
                mTexts[1].setChecked(true);
                mPoints[2].setChecked(false);
                mTexts[2].setChecked(false);
                break;
            case 2:
                mPoints[0].setChecked(true);
                mTexts[0].setChecked(true);
                mPoints[1].setChecked(true);
                mTexts[1].setChecked(true);
                mPoints[2].setChecked(true);
                mTexts[2].setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only whichever fragment sits at index 1 gets the result, and results with no data intent
        // are dropped.
        if (data != null && mFragments != null && mFragments.size() > 1 && mFragments.get(1) != null) {
            mFragments.get(1).onActivityResult(requestCode, resultCode, data);
        }
    }
}
