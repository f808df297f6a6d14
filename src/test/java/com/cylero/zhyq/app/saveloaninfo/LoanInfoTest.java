package com.cylero.zhyq.app.saveloaninfo;

import android.app.Activity;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity;

import net.wequick.small.Small;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoanInfoTest extends AppTest {

    @Test
    public void routesOpenTheWizardAndTheAuthPage() throws Exception {
        Activity home = launch().get();
        Small.openUri("saveloaninfo", home);
        Activity wizard = follow(home);
        assertTrue(wizard instanceof OrderInfoActivity);
        Small.openUri("saveloaninfo/auth?audit_type=4", home);
        Activity auth = follow(home);
        assertTrue(auth instanceof AuthenticationActivity);
        assertEquals("4", auth.getIntent().getStringExtra("audit_type"));
    }
}
