package com.cylero.zhyq.app.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.usercenter.ui.activity.mine.MineActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.junit.Test;

import server.Customer;
import server.LoanApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterTest extends AppTest {
    private static int phones;

    @Test
    public void theRouteOpensTheProfile() throws Exception {
        Customer customer = customer();
        logInAs(customer);
        Activity home = launch().get();
        home.findViewById(com.cylero.zhyq.app.main.R.id.iv_mine).performClick();
        Activity mine = follow(home);
        assertTrue(mine instanceof MineActivity);
        await(() -> texts(mine.getWindow().getDecorView()).contains("我的借款"));
    }

    private static Customer customer() {
        return backend.addCustomer("1380000" + String.format("%04d", ++phones), "abc123", "张三丰", "110101199001011234");
    }

    private static void logInAs(Customer c) {
        logIn(c.cust_no);
        CommonUtil.set2SP("phone", c.phone);
        CommonUtil.set2SP("user_name", c.realname);
        CommonUtil.set2SP("identity_code", c.idcardno);
    }
}
