/*
 * Checks that a fixed service host is reachable and uploads and removes the crash log the same way
 * as CrashLogUploadTask. It then reports to the JsActionListener on the UI thread. A true result
 * calls onNetworkAvailable. False, which comes only from a failed reachability test, shows a
 * notice whose single button is NetworkErrorClickListener and ends the app. No progress dialog is
 * shown.
 */
package app.sign.async;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import app.model.DefaultResponse;

import app.net.DialogUtils;
import app.net.HttpUtil;

import cn.org.bjca.signet.JsActionListener;

import java.io.File;
import java.io.FileInputStream;

public class NetworkCheckTask extends
        AsyncTask<Void, Integer, Boolean>
{

    private Activity activity;
    private JsActionListener callback;

    public NetworkCheckTask(Activity activity, JsActionListener callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {
        // 网络检测是否成功
        if (!HttpUtil.testConnect("https://mobile-service.example:443"))
            return false;
        // 回传错误日志文件
        try
        {
            String path = this.activity.getFilesDir().getPath() + "/"
                    + "msspcrash.log";
            File f = new File(path);
            if (f.exists())
            {
                try
                {
                    FileInputStream fis = new FileInputStream(f);
                    // At most 16384 bytes are read in one read, so a longer log is cut to that
                    // size before upload.
                    int b = fis.available();
                    b = b > 16384 ? 16384 : b;
                    byte[] bis = new byte[b];
                    fis.read(bis, 0, b);
                    fis.close();
                    DefaultResponse dr = null;
                    dr = HttpUtil.postWithRetry(
                            "reportbug",
                            new String(bis),
                            DefaultResponse.class);

                    // Only a "0" status deletes the log; failed uploads leave it for the next
                    // check, and their exceptions are logged without changing the true result.
                    if (dr.getStatus().equals("0"))
                    {
                        f.delete();
                    }
                }
                catch (Exception ex)
                {
                    Log.e(getClass().getName(), "错误日志上传失败。", ex);
                }
            }
        }
        catch (Exception e)
        {
            Log.e(getClass().getName(), "上传错误文件错误", e);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean checkResult)
    {
        onNetworkResult(checkResult);
    }

    protected void onNetworkResult(Boolean result)
    {
        super.onPostExecute(result);
        // result is always true or false here, since doInBackground returns one or the other.
        if (result)
        {
            callback.onNetworkAvailable();
        }
        else
        {
            NetworkErrorClickListener rc = new NetworkErrorClickListener(
                    this);
            DialogUtils.showNoticePopup(
                    activity,
                    "提示",
                    "当前网络不可用，请检查网络连接",
                    "关闭",
                    rc);
        }
    }

}
