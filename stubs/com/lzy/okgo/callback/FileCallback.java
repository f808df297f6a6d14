/* Stand-in for OkGo 3's FileCallback (see com.lzy.okgo.OkGo): writes the body to a file, reporting progress. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final File file;

    /**
     * Both names are used as given, whereas OkGo falls back to a default folder and a name taken
     * from the response.
     */
    public FileCallback(String destFileDir, String destFileName) {
        file = new File(destFileDir, destFileName);
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        file.getParentFile().mkdirs();
        Progress progress = new Progress();
        progress.fileName = file.getName();
        progress.totalSize = response.body().contentLength();
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                Progress snapshot = new Progress();
                snapshot.fileName = progress.fileName;
                snapshot.totalSize = progress.totalSize;
                snapshot.currentSize = progress.currentSize;
                postProgress(snapshot);
            }
        }
        return file;
    }
}
