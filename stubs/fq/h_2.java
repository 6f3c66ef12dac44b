// Stand-in for xUtils' ResponseInfo (obfuscated fq.h_2): carries the response body as field a.
package fq;

public class h_2<T> {

    public final T a;

    public h_2(T result) {
        this.a = result;
    }
}
