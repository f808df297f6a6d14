/* Stand-in for OkGo 3's Progress (see com.lzy.okgo.OkGo): the fields the app reads. */
package com.lzy.okgo.model;

public class Progress {
    public String fileName;
    public long currentSize;
    public long totalSize;
}
