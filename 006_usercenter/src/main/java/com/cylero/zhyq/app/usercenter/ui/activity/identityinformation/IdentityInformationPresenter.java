/*
 * Builds two identity rows, the name and the ID card number, from values read through SPInfoUtil,
 * and masks both before display. It also attaches a row touch listener to the list. The activity
 * calls initMenuItem to fill its adapter, then initInfoItemclickListener once the list is set up.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.identityinformation;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cylero.zhyq.app.usercenter.bean.InfoItemBean;
import com.cylero.zhyq.app.usercenter.data.mine.MineApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class IdentityInformationPresenter extends BasePresenter<IdentityInformationContact.View>
        implements IdentityInformationContact.Presenter, View.OnClickListener{
    private MineApi mMineApi;


    //----------------------啟動-------------------------

    @Override
    public android.view.View getHeaderLayout() {
        return null;
    }

    @Override
    public android.view.View getFooterLayout() {
        return null;
    }

    @Override
    public void initInfoItemclickListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
                switch (vh.getAdapterPosition()){

                }
            }

        });
    }

    @Override
    public List<InfoItemBean> initMenuItem() {
        // The arrays are parallel and indexed by row. menuNames has two entries and sets the row
        // count, so every other array needs at least two entries.
        int[] menuIconIds={0,0,0,0};
        String[] menuNames={"姓名","身份证号"};
        StringBuilder userName =new StringBuilder(SPInfoUtil.getUserName());

        // The name's last character becomes "*", so "ABC" gives "AB*", a one-character name gives
        // "*", and an empty name stays "". The ID number is masked by initCardIdStyle.
        String[] Notes={userName.length() == 0 ? "" : userName.replace(userName.length()-1,userName.length(),"*").toString()
        ,initCardIdStyle(SPInfoUtil.getIdentityCode())};
        boolean[] isHasRightIcon={false,false};
        boolean[] isDivision={false,false};

        List<InfoItemBean> menuItemBeens =new ArrayList<InfoItemBean>();

        //添加菜单信息
        for (int i = 0; i < menuNames.length; i++) {
            InfoItemBean menuItemBean =new InfoItemBean(menuIconIds[i],menuNames[i],Notes[i],isHasRightIcon[i],isDivision[i]);
            menuItemBeens.add(menuItemBean);

        }
        return menuItemBeens;
    }

     //---------------------------身份证号码掩码处理

    /**
     * 对外暴露的身份证处理方法
     */
    public String initCardIdStyle(String idCard) {
        // Null or empty input becomes "", and spaces are removed before the length check.
        idCard = TextUtils.isEmpty(idCard) ? "" : idCard.replace(" ", "");
        StringBuilder resultsb= new StringBuilder(idCard);
        // too short to keep four characters on each side
        if (resultsb.length() < 8) {
            return resultsb.toString();
        }
        StringBuilder replacesb=new StringBuilder();
        // Appends one "*" for each character between the first four and the last four. For
        // example, "1234 5678 9012" loses its spaces to give twelve characters, gets four stars,
        // and is returned as "1234****9012". An eight-character value gets no stars and comes back
        // unchanged.
        for (int i = 4; i < resultsb.length()-4; i++) {
            replacesb.append("*");
        }
       return resultsb.replace(4,resultsb.length()-4,replacesb.toString()).toString();
}


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
