/*
 * Holds a message count and a message list. Each MsglistBean entry keeps String fields plus an int
 * position that defaults to 0.
 */
package com.cylero.zhyq.app.usercenter.bean;

import java.util.List;

public class MessageBean {

    public String count;

    public List<MsglistBean> msglist;

    public static class MsglistBean {
        public String content;
        public String msg_date;
        public String msg_type;
        public String title;
        public String count;
        public String cust_no;
        public String id;
        public String is_readed;
        public int position;
    }
}
