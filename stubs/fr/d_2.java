// Stand-in for xUtils' RequestCallBack (obfuscated fr.d_2): a(ResponseInfo) on success, a(HttpException, msg) on failure.
package fr;

import com.lidroid.xutils.exception.HttpException;

public abstract class d_2<T> {

    public abstract void a(fq.h_2<T> responseInfo);

    public abstract void a(HttpException error, String msg);
}
