/*
 * Title and body text of the notice nested in MainBean.
 */
package com.cylero.zhyq.app.main.bean;

public class NoticeBean {
    public String title;
    public String content;
}
