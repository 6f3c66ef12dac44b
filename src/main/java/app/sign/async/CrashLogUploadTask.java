/*
 * Tests reachability of a fixed host in the background and, if that works, uploads the start of
 * the crash log in the app's files directory to the reportbug endpoint. The file is deleted only
 * after a "0" status. The task returns false only when the reachability test fails; upload errors
 * are logged and still yield true. onPostExecute routes the result to finishUpload, which does
 * nothing beyond AsyncTask's default.
 */
package app.sign.async;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.model.DefaultResponse;

import app.net.HttpUtil;

import java.io.File;
import java.io.FileInputStream;

@SuppressLint("NewApi")
public class CrashLogUploadTask extends
        AsyncTask<Void, Integer, Boolean>
{

    private Context context;

    public CrashLogUploadTask(Context context)
    {
        this.context = context;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        Log.d(getClass().getName(), "CrashCheckTask begin.");
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {
        // 网络检测是否成功
        if (!HttpUtil.testConnect("http://203.0.113.10"))
            return false;
        // 回传错误日志文件
        try
        {
            String path = this.context.getFilesDir().getPath() + "/"
                    + "msspcrash.log";
            File f = new File(path);
            if (f.exists())
            {
                try
                {
                    FileInputStream fis = new FileInputStream(f);
                    // available() stands in for the file size and is capped at 16384, so a
                    // 40000-byte log sends only its first 16384 bytes, decoded with the platform
                    // charset.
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

                    // Any other status keeps the file so a later run can send it again.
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
        finishUpload(checkResult);
    }

    protected void finishUpload(Boolean result)
    {
        super.onPostExecute(result);
    }

}
